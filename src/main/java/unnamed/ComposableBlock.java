/*
 * Composable body that picks a fill colour, builds a modifier chain with optional shadow, the
 * shape, semantics and pointer input, emits one reusable layout node and runs the content lambda
 * inside it. When the requested colour matches the palette's surface colour and the tonal flag is
 * on, a palette tint is blended over the surface by an amount taken from the alpha field. The
 * blended colour is then repacked into a 64-bit colour value. The composer's changed mask lets an
 * unchanged call skip all of this.
 */
package unnamed;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

public final class ComposableBlock extends LambdaBase implements tu0 {
    public final UiModifier owner;
    public final ShapeSpec fill;
    public final long color;
    public final float alpha;
    public final ComposableContent brush;

    public ComposableBlock(UiModifier owner, ShapeSpec fill, long color, float alpha, ComposableContent brush) {
        super(2);
        this.owner = owner;
        this.fill = fill;
        this.color = color;
        this.alpha = alpha;
        this.brush = brush;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        // Only the low two bits of the changed mask are kept; a value of 2 means no argument
        // changed, and if the composer also allows skipping, the whole group is skipped and
        // nothing is emitted.
        int changed = ((Number) p2).intValue() & 3;
        UnitValue unitValue = UnitValue.INSTANCE;
        if (changed == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return unitValue;
        }
        Palette palette = (Palette) composer.consume(PaletteLocals.LOCAL_PALETTE);
        boolean booleanValue = (Boolean) composer.consume(PaletteLocals.LOCAL_TONAL_ENABLED);
        long background = palette.surfaceColor;
        long color = this.color;
        // Tinting needs both a colour equal to the surface and the tonal flag; a zero alpha field
        // leaves the surface colour, which already equals the requested one.
        if (ColorValues.same(color, background) && booleanValue) {
            float alpha = this.alpha;
            // The tint's alpha is (4.5 ln(alpha + 1) + 2) / 100, so alpha 1 gives about 0.051 and
            // alpha 3 about 0.082; the tint is converted into the surface's colour space so both
            // mix in one space.
            if (!DpValues.same(alpha, 0.0f)) {
                // Blends a tint over the surface colour, scaled by the elevation.
                long tint = ColorValues.convert(ColorValues.withAlpha(((float) Math.log(alpha + 1.0f) * 4.5f + 2.0f) / 100.0f, palette.tintColor), ColorValues.colorSpace(background));
                float backAlpha = ColorValues.alpha(background);
                float tintAlpha = ColorValues.alpha(tint);
                float remaining = 1.0f - tintAlpha;
                // Source-over compositing: result alpha is surface alpha times (1 − tint alpha)
                // plus tint alpha, so an opaque surface stays opaque, e.g. 1 × 0.95 + 0.05 = 1.
                float outAlpha = backAlpha * remaining + tintAlpha;
                float tintRed = ColorValues.red(tint);
                float backRed = ColorValues.red(background);
                float outRed;
                // Each channel is the alpha-weighted mix divided by the result alpha, forced to 0
                // when that alpha is 0 to avoid dividing by zero; surface red 1.0, tint red 0 and
                // tint alpha 0.05 over an opaque surface give (0.95 + 0) / 1 = 0.95.
                if (outAlpha == 0.0f) {
                    outRed = 0.0f;
                } else {
                    outRed = (backRed * backAlpha * remaining + tintRed * tintAlpha) / outAlpha;
                }
                float tintGreen = ColorValues.green(tint);
                float backGreen = ColorValues.green(background);
                float outGreen;
                if (outAlpha == 0.0f) {
                    outGreen = 0.0f;
                } else {
                    outGreen = (backGreen * backAlpha * remaining + tintGreen * tintAlpha) / outAlpha;
                }
                float tintBlue = ColorValues.blue(tint);
                float backBlue = ColorValues.blue(background);
                float outBlue;
                if (outAlpha == 0.0f) {
                    outBlue = 0.0f;
                } else {
                    outBlue = (backBlue * backAlpha * remaining + tintBlue * tintAlpha) / outAlpha;
                }
                ColorSpaceInfo colorSpace = ColorValues.colorSpace(background);
                // For sRGB each channel is rounded to 8 bits (x × 255 + 0.5, truncated) and packed
                // as ARGB into one int moved to the upper 32 bits, leaving the lower 32 bits zero;
                // red 0.95 becomes 242, alpha 1 becomes 255.
                if (colorSpace.isSrgb()) {
                    background = (long) ((int) (outBlue * 255.0f + 0.5f) | ((int) (outAlpha * 255.0f + 0.5f) << 24
                            | (int) (outRed * 255.0f + 0.5f) << 16 | (int) (outGreen * 255.0f + 0.5f) << 8)) << 32;
                } else {
                    // Encodes the channels as half floats.
                    int redBits = Float.floatToRawIntBits(outRed);
                    // A float keeps its sign at bit 31, an 8-bit exponent in bits 30 to 23 and a
                    // 23-bit mantissa below; a half float keeps the sign at bit 15, a 5-bit
                    // exponent and a 10-bit mantissa.
                    int redSign = redBits >>> 31;
                    int redExponent = redBits >>> 23 & 0xff;
                    int redMantissa = redBits & 0x7fffff;
                    int blueExponent = 49;
                    int blueMantissa = 512;
                    int redHalfMantissa;
                    int redHalf;
                    // Exponent 255 marks infinity or NaN: the half takes exponent 31, with
                    // mantissa 512 for a NaN so it stays a NaN, or 0 for infinity.
                    if (redExponent == 255) {
                        redHalfMantissa = redMantissa != 0 ? 512 : 0;
                        redExponent = 31;
                        redHalf = redHalfMantissa | (redExponent << 10 | redSign << 15);
                    } else {
                        // Subtracting 112 moves from float bias 127 to half bias 15; 0.5f has
                        // exponent 126, which becomes 14, so with a zero mantissa its half is 14
                        // << 10 = 0x3800, and 1.0f gives 0x3C00.
                        redExponent -= 112;
                        if (redExponent >= 31) {
                            redHalfMantissa = 0;
                            redExponent = 49;
                            redHalf = redHalfMantissa | (redExponent << 10 | redSign << 15);
                        } else if (redExponent <= 0) {
                            if (redExponent >= -10) {
                                int shifted = (redMantissa | 0x800000) >> 1 - redExponent;
                                redHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                                redExponent = 0;
                            } else {
                                redHalfMantissa = 0;
                                redExponent = 0;
                            }
                            redHalf = redHalfMantissa | (redExponent << 10 | redSign << 15);
                        } else {
                            // Normal values keep the top 10 mantissa bits; when the first dropped
                            // bit (bit 12) is set, 1 is added to exponent and mantissa together,
                            // so a carry out of the mantissa raises the exponent.
                            redHalfMantissa = redMantissa >> 13;
                            if ((redBits & 0x1000) != 0) {
                                redHalf = (redExponent << 10 | redHalfMantissa) + 1 | redSign << 15;
                            } else {
                                redHalf = redHalfMantissa | (redExponent << 10 | redSign << 15);
                            }
                        }
                    }
                    // The cast keeps the low 16 bits of the half; green and blue below go through
                    // the same conversion as red.
                    short redShort = (short) redHalf;
                    int greenBits = Float.floatToRawIntBits(outGreen);
                    int greenSign = greenBits >>> 31;
                    int greenExponent = greenBits >>> 23 & 0xff;
                    int greenMantissa = greenBits & 0x7fffff;
                    int greenHalfMantissa;
                    int greenHalf;
                    if (greenExponent == 255) {
                        greenHalfMantissa = greenMantissa != 0 ? 512 : 0;
                        greenExponent = 31;
                        greenHalf = greenExponent << 10 | greenSign << 15 | greenHalfMantissa;
                    } else {
                        greenExponent -= 112;
                        if (greenExponent >= 31) {
                            greenHalfMantissa = 0;
                            greenExponent = 49;
                            greenHalf = greenExponent << 10 | greenSign << 15 | greenHalfMantissa;
                        } else if (greenExponent <= 0) {
                            if (greenExponent >= -10) {
                                int shifted = (greenMantissa | 0x800000) >> 1 - greenExponent;
                                greenHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                                greenExponent = 0;
                            } else {
                                greenExponent = 0;
                                greenHalfMantissa = 0;
                            }
                            greenHalf = greenExponent << 10 | greenSign << 15 | greenHalfMantissa;
                        } else {
                            greenHalfMantissa = greenMantissa >> 13;
                            if ((greenBits & 0x1000) != 0) {
                                greenHalf = (greenExponent << 10 | greenHalfMantissa) + 1 | greenSign << 15;
                            } else {
                                greenHalf = greenExponent << 10 | greenSign << 15 | greenHalfMantissa;
                            }
                        }
                    }
                    short greenShort = (short) greenHalf;
                    int blueBits = Float.floatToRawIntBits(outBlue);
                    int blueSign = blueBits >>> 31;
                    int blueRawExponent = blueBits >>> 23 & 0xff;
                    int blueRawMantissa = blueBits & 0x7fffff;
                    int blueHalf;
                    if (blueRawExponent == 255) {
                        if (blueRawMantissa == 0) {
                            blueMantissa = 0;
                        }
                        blueExponent = 31;
                        blueHalf = blueSign << 15 | blueExponent << 10 | blueMantissa;
                    } else {
                        blueRawExponent -= 112;
                        if (blueRawExponent >= 31) {
                            blueMantissa = 0;
                            blueHalf = blueSign << 15 | blueExponent << 10 | blueMantissa;
                        } else if (blueRawExponent <= 0) {
                            if (blueRawExponent >= -10) {
                                int shifted = (blueRawMantissa | 0x800000) >> 1 - blueRawExponent;
                                blueMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                                blueExponent = 0;
                            } else {
                                blueExponent = 0;
                                blueMantissa = 0;
                            }
                            blueHalf = blueSign << 15 | blueExponent << 10 | blueMantissa;
                        } else {
                            blueMantissa = blueRawMantissa >> 13;
                            if ((blueBits & 0x1000) != 0) {
                                blueHalf = (blueRawExponent << 10 | blueMantissa) + 1 | blueSign << 15;
                            } else {
                                blueExponent = blueRawExponent;
                                blueHalf = blueSign << 15 | blueExponent << 10 | blueMantissa;
                            }
                        }
                    }
                    short blueShort = (short) blueHalf;
                    // Alpha is not a half float: it is clamped to 0 to 1 and rounded to 10 bits,
                    // so 1.0 becomes 1023 and 0.5 becomes 512.
                    int alphaBits = (int) (Math.max(0.0f, Math.min(outAlpha, 1.0f)) * 1023.0f + 0.5f);
                    // Red fills bits 63 to 48, green 47 to 32, blue 31 to 16, alpha 15 to 6 and
                    // the colour space id the low 6 bits; the 0xffff masks stop a negative short
                    // from sign-extending over the other fields.
                    background = colorSpace.id & 0x3fL
                            | ((greenShort & 0xffffL) << 32 | (redShort & 0xffffL) << 48 | (blueShort & 0xffffL) << 16 | (alphaBits & 0x3ffL) << 6);
                }
            }
        } else {
            // A colour that differs from the surface, or any colour while the tonal flag is off,
            // is used unchanged.
            background = color;
        }
        // 0 is converted to pixels with the current density; a shadow modifier is built only when
        // that result is positive, otherwise the empty modifier takes its place.
        float elevationPx = ((ScreenDensity) composer.consume(UiLocals.LOCAL_DENSITY)).toPx(0.0f);
        EmptyModifier empty = EmptyModifier.INSTANCE;
        ShapeSpec fill = this.fill;
        UiModifier shadow = elevationPx > 0.0f ? androidx.compose.ui.graphics.a.a(empty, elevationPx, fill, 124895) : empty;
        // The shadow sits right after the owner's modifier; the chain, the chosen colour and the
        // shape then go to foundation a.a, and that result, two zeros and the shape go to graphics
        // a.b.
        UiModifier modifier = androidx.compose.ui.graphics.a.b(androidx.compose.foundation.a.a(this.owner.then(shadow).then(empty), background, fill), 0.0f, 0.0f, fill,
                518143);
        SemanticsBlock semantics = SemanticsBlock.DEFAULT;
        AtomicInteger counter = SemanticsIds.COUNTER;
        // A semantics element built from SemanticsBlock.DEFAULT and false is appended, then a
        // pointer input element keyed on the Unit value whose handler wraps a new PointerBlock.
        UiModifier withSemantics = modifier.then(new AppendedSemanticsElement(semantics, false));
        PointerBlock pointerBlock = new PointerBlock(2, null, 2);
        PointerConfig pointerConfig = PointerDefaults.DEFAULT;
        UiModifier withPointer = withSemantics.then(new SuspendPointerInputElement(unitValue, null, new PointerInputHandler(pointerBlock), 6));
        LayoutPolicy policy = BoxPolicies.forAlignment(LazyThreadSafety.ALIGNMENT, true);
        int keyHash = ComposerKeys.compositeKeyHash(composer);
        LocalMap locals = composer.currentLocalMap();
        UiModifier materialized = ModifierMaterializer.materialize(composer, withPointer);
        NodeFactory factory = NodeSetters.CONSTRUCTOR;
        // Reusable node emission: a node is created only while the composer is inserting; on
        // recomposition the existing node is reused and only its properties are written.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        // Policy, locals and modifier are set on every pass, while the key hash is rewritten only
        // when inserting or when the remembered value differs from it.
        NodeUpdater.set(composer, NodeSetters.SET_POLICY, policy);
        NodeUpdater.set(composer, NodeSetters.SET_LOCALS, locals);
        KeyHashSetter keyHashSetter = NodeSetters.SET_KEY_HASH;
        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
            ComposerHelpers.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
        }
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, materialized);
        Integer integer = 0;
        // The content lambda runs inside the node's group with 0 as its changed argument, and
        // end(true) closes that group; without it the composer's groups would be left unbalanced.
        this.brush.f(composer, integer);
        composer.end(true);
        return unitValue;
    }

}
