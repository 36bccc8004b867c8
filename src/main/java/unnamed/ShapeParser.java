/*
 * Reads one shape object from a streaming JSON reader and turns it into the matching ShapeContent.
 * parseShape first scans keys until it meets the type string, noting any direction value seen
 * before it. It then switches on the type code to a loop that reads that type's remaining keys by
 * index from its own name table, fills in defaults and builds the object. Groups call parseShape
 * again for each child, so every level shares one reader and one composition, which also collects
 * warnings and the dash flag. Most paths finish by skipping leftover keys and closing the object,
 * leaving the reader just after it.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Has only static members, so it is used without an instance.
 */
public abstract class ShapeParser {

    /**
     * Name table for the first key scan. Index 0 is read as the type string and index 1 as the
     * direction; any other result is skipped.
     */
    public static final AgeDao NAMES;
    static {
        NAMES = AgeDao.of("", "");
    }

    /**
     * Expects the reader to sit at the start of a shape object. Returns null when no type key
     * appears, the type is unknown, a trim path type is invalid, or a rounded-corners shape is
     * hidden.
     */
    public static ShapeContent parseShape(JsonStreamReader jsonReader, AnimationComposition composition) {
        // Stays null until the type key is read, so null after the scan means the object had no
        // type.
        String commandName = null;

        jsonReader.beginObject();
        // Direction defaults to 2, and only 3 means reversed. Only the el and sr branches use it.
        // A direction key placed after the type key is read instead by those branches' own tables.
        int direction = 2;
        while (jsonReader.hasNext()) {
            // selectName gives the current key's position in the table, or some other value for a
            // key not in it. Such a key is skipped along with its value.
            int index = jsonReader.selectName(NAMES);
            if (index == 0) {
                commandName = jsonReader.nextString();
                // the remaining keys are read by the parser of the shape type
                break;
            } else if (index != 1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else {
                // The value must be numeric for nextInt. It is kept for every type even though
                // only two types apply it.
                direction = jsonReader.nextInt();
            }
        }

        // With no type key the loop has consumed the whole object. Null is returned at once,
        // without the drain loop and endObject at the end.
        if (commandName == null) {
            return null;
        }

        ShapeContent shapeContent;

        // Each branch keeps reading keys of the same open object from where the type scan stopped.
        // Keys that came before the type are only seen through direction.
        switch (commandName) {
            case "el": {
                String name = null;
                AnimatableValue size = null;
                AnimatablePosition position = null;
                boolean hidden = false;
                // a direction of 3 means the path is reversed
                boolean reversed = direction == 3;
                while (jsonReader.hasNext()) {
                    // FillOptions.NAMES gives the el key order as read here: name, position, size,
                    // hidden and direction at indexes 0 to 4.
                    int index = jsonReader.selectName(FillOptions.NAMES);
                    if (index == 0) {
                        name = jsonReader.nextString();
                    } else if (index == 1) {
                        position = AnimatableValueParser.parsePosition(jsonReader, composition);
                    } else if (index == 2) {
                        size = IconUtils.parsePoint(jsonReader, composition);
                    } else if (index == 3) {
                        hidden = jsonReader.nextBoolean();
                    } else if (index != 4) {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    } else {
                        // A direction inside the object overrides the outer one. Any value other
                        // than 3 means not reversed, so 2 or 5 both give false.
                        reversed = jsonReader.nextInt() == 3;
                    }
                }
                // Keys that never appeared leave name, position and size null in the FillContent.
                shapeContent = new FillContent(name, position, size, reversed, hidden);
                break;
            }

            case "fl": {
                AnimatableValue opacity = null;
                String name = null;
                AnimatableValue color = null;
                boolean fillEnabled = false;
                // Fill type code 1 becomes WINDING when built. Any other code, for example 2,
                // becomes EVEN_ODD. With no key it stays 1.
                int fillType = 1;
                boolean hidden = false;
                while (jsonReader.hasNext()) {
                    int index = jsonReader.selectName(ShapeOptions.NAMES);
                    if (index == 0) {
                        name = jsonReader.nextString();
                    } else if (index == 1) {
                        // The color is parsed as an animatable value through IconUtils.parseColor,
                        // with the composition passed along.
                        color = IconUtils.parseColor(jsonReader, composition);
                    } else if (index == 2) {
                        opacity = IconUtils.parseInteger(jsonReader, composition);
                    } else if (index == 3) {
                        fillEnabled = jsonReader.nextBoolean();
                    } else if (index == 4) {
                        fillType = jsonReader.nextInt();
                    } else if (index != 5) {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    } else {
                        hidden = jsonReader.nextBoolean();
                    }
                }
                // opacity defaults to a constant 100
                if (opacity == null) {
                    opacity = new AnimatableValue(2, Collections.singletonList(new ConstantValue(100)));
                }
                // fillEnabled stays false and color stays null if their keys are absent.
                shapeContent = new ShapeFill(name, fillEnabled, fillType == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD, color, opacity, hidden);
                break;
            }

            case "gf": {
                String name = null;
                int gradientType = 0;
                Path.FillType fillType = Path.FillType.WINDING;
                AnimatableValue color = null;
                AnimatableValue opacity = null;
                AnimatableValue startPoint = null;
                AnimatableValue endPoint = null;
                boolean hidden = false;
                while (jsonReader.hasNext()) {
                    switch (jsonReader.selectName(GradientFillOptions.NAMES)) {
                        case 0:
                            name = jsonReader.nextString();
                            break;
                        case 1: {
                            // The color entry is a nested object whose point count is passed to
                            // parseGradientColor. The count must come before the color data in
                            // that object, or the parser receives -1.
                            jsonReader.beginObject();
                            int points = -1;
                            while (jsonReader.hasNext()) {
                                int colorIndex = jsonReader.selectName(GradientFillOptions.COLOR_NAMES);
                                if (colorIndex == 0) {
                                    points = jsonReader.nextInt();
                                } else if (colorIndex != 1) {
                                    jsonReader.skipName();
                                    jsonReader.skipValue();
                                } else {
                                    color = IconUtils.parseGradientColor(jsonReader, composition, points);
                                }
                            }
                            // Closes only the nested color object; the gradient fill object stays
                            // open for the outer loop.
                            jsonReader.endObject();
                            break;
                        }
                        case 2:
                            opacity = IconUtils.parseInteger(jsonReader, composition);
                            break;
                        case 3:
                            // Gradient type 1 stays 1, and every other value, for example 2 or 7,
                            // becomes 2. With no key it stays 0.
                            gradientType = jsonReader.nextInt() == 1 ? 1 : 2;
                            break;
                        case 4:
                            startPoint = IconUtils.parsePoint(jsonReader, composition);
                            break;
                        case 5:
                            endPoint = IconUtils.parsePoint(jsonReader, composition);
                            break;
                        case 6:
                            // Same mapping as the fl branch: 1 gives WINDING, anything else
                            // EVEN_ODD. Here the default WINDING is set before the loop.
                            fillType = jsonReader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                            break;
                        case 7:
                            hidden = jsonReader.nextBoolean();
                            break;
                        default:
                            jsonReader.skipName();
                            jsonReader.skipValue();
                            break;
                    }
                }
                if (opacity == null) {
                    opacity = new AnimatableValue(2, Collections.singletonList(new ConstantValue(100)));
                }
                // startPoint, endPoint and color stay null when their keys are absent.
                shapeContent = new GradientFill(name, gradientType, fillType, color, opacity, startPoint, endPoint, hidden);
                break;
            }

            case "gr": {
                String name = null;
                // Children keep their order from the JSON array. Null results, such as unknown
                // types or hidden rounded corners, are dropped by the check below.
                ArrayList<ShapeContent> items = new ArrayList<>();
                boolean hidden = false;
                while (jsonReader.hasNext()) {
                    int index = jsonReader.selectName(GroupOptions.NAMES);
                    if (index == 0) {
                        name = jsonReader.nextString();
                    } else if (index != 1) {
                        if (index != 2) {
                            jsonReader.skipValue();
                        } else {
                            // The items value is an array of full shape objects, each read by a
                            // recursive parseShape call. Nesting depth follows the depth of the
                            // JSON.
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                ShapeContent item = parseShape(jsonReader, composition);
                                if (item != null) {
                                    items.add(item);
                                }
                            }
                            // Closes the child array so the loop can continue with the group's
                            // remaining keys.
                            jsonReader.endArray();
                        }
                    } else {
                        hidden = jsonReader.nextBoolean();
                    }
                }
                // An empty or missing items array still yields a group, with an empty list.
                shapeContent = new ShapeGroup(name, items, hidden);
                break;
            }

            case "gs": {
                ArrayList<AnimatableFloat> dashes = new ArrayList<>();
                String name = null;
                int gradientType = 0;
                AnimatableValue color = null;
                AnimatableValue opacity = null;
                AnimatableValue startPoint = null;
                AnimatableValue endPoint = null;
                AnimatableFloat width = null;
                int lineCap = 0;
                int lineJoin = 0;
                float miterLimit = 0.0f;
                AnimatableFloat dashOffset = null;
                boolean hidden = false;
                while (jsonReader.hasNext()) {
                    switch (jsonReader.selectName(GradientStrokeOptions.NAMES)) {
                        case 0:
                            name = jsonReader.nextString();
                            break;
                        case 1: {
                            jsonReader.beginObject();
                            // As in gf, the point count must precede the color data within the
                            // nested object, or -1 is passed.
                            int points = -1;
                            while (jsonReader.hasNext()) {
                                int colorIndex = jsonReader.selectName(GradientStrokeOptions.COLOR_NAMES);
                                if (colorIndex == 0) {
                                    points = jsonReader.nextInt();
                                } else if (colorIndex != 1) {
                                    jsonReader.skipName();
                                    jsonReader.skipValue();
                                } else {
                                    color = IconUtils.parseGradientColor(jsonReader, composition, points);
                                }
                            }
                            jsonReader.endObject();
                            break;
                        }
                        case 2:
                            opacity = IconUtils.parseInteger(jsonReader, composition);
                            break;
                        case 3:
                            // Same gradient type mapping as gf: 1 stays 1, any other value becomes
                            // 2, and no key leaves 0.
                            gradientType = jsonReader.nextInt() == 1 ? 1 : 2;
                            break;
                        case 4:
                            startPoint = IconUtils.parsePoint(jsonReader, composition);
                            break;
                        case 5:
                            endPoint = IconUtils.parsePoint(jsonReader, composition);
                            break;
                        case 6:
                            // The width is read as an animatable float with true as the third
                            // argument, the same as the dash values below.
                            width = IconUtils.parseFloat(jsonReader, composition, true);
                            break;
                        case 7:
                            // JSON cap codes start at 1, so code 1 picks index 0 of the
                            // EnumUtils.values(3) array. Code 0 gives index -1 and throws
                            // ArrayIndexOutOfBoundsException.
                            lineCap = EnumUtils.values(3)[jsonReader.nextInt() - 1];
                            break;
                        case 8:
                            // Join codes use the same 1-based lookup as the cap.
                            lineJoin = EnumUtils.values(3)[jsonReader.nextInt() - 1];
                            break;
                        case 9:
                            // The miter limit is read as a double and narrowed to float.
                            miterLimit = (float) jsonReader.nextDouble();
                            break;
                        case 10:
                            hidden = jsonReader.nextBoolean();
                            break;
                        case 11:
                            // Each array entry is an object holding a name and an animatable
                            // value. The name decides whether the value becomes the dash offset or
                            // is appended to the dash list. Appending also sets hasDashes on the
                            // composition.
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                jsonReader.beginObject();
                                String dashName = null;
                                AnimatableFloat dashValue = null;
                                while (jsonReader.hasNext()) {
                                    int dashIndex = jsonReader.selectName(GradientStrokeOptions.DASH_NAMES);
                                    if (dashIndex == 0) {
                                        dashName = jsonReader.nextString();
                                    } else if (dashIndex != 1) {
                                        jsonReader.skipName();
                                        jsonReader.skipValue();
                                    } else {
                                        dashValue = IconUtils.parseFloat(jsonReader, composition, true);
                                    }
                                }
                                // Closes one dash entry before its name is checked, so the reader
                                // is back in the array for the next entry.
                                jsonReader.endObject();
                                if (dashName.equals("")) {
                                    dashOffset = dashValue;
                                } else if (dashName.equals("") || dashName.equals("")) {
                                    composition.hasDashes = true;
                                    dashes.add(dashValue);
                                }
                            }
                            jsonReader.endArray();
                            // a single dash is used for both the dash and the gap
                            if (dashes.size() == 1) {
                                // Example: one entry of 4 gives the list [4, 4], the same object
                                // added twice.
                                dashes.add(dashes.get(0));
                            }
                            break;
                        default:
                            jsonReader.skipName();
                            jsonReader.skipValue();
                            break;
                    }
                }
                if (opacity == null) {
                    opacity = new AnimatableValue(2, Collections.singletonList(new ConstantValue(100)));
                }
                // lineCap and lineJoin are passed as parsed, 0 when absent. The st branch instead
                // replaces 0 with 1.
                shapeContent = new GradientStroke(name, gradientType, color, opacity, startPoint, endPoint, width, lineCap, lineJoin, miterLimit, dashes, dashOffset, hidden);
                break;
            }

            case "mm": {
                String name = null;
                boolean hidden = false;
                int mode = 0;
                while (jsonReader.hasNext()) {
                    int index = jsonReader.selectName(MergeOptions.NAMES);
                    if (index == 0) {
                        name = jsonReader.nextString();
                    } else if (index == 1) {
                        // Codes 2 to 5 are kept as they are. Any other code, including 1, 0 or 9,
                        // becomes mode 1. With no key the mode stays 0.
                        switch (jsonReader.nextInt()) {
                            case 2:
                                mode = 2;
                                break;
                            case 3:
                                mode = 3;
                                break;
                            case 4:
                                mode = 4;
                                break;
                            case 5:
                                mode = 5;
                                break;
                            default:
                                mode = 1;
                                break;
                        }
                    } else if (index != 2) {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    } else {
                        hidden = jsonReader.nextBoolean();
                    }
                }
                MergePaths mergePaths = new MergePaths(mode, name, hidden);
                // A warning is added to the composition each time a merge path is parsed, before
                // the object is returned.
                composition.addWarning("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
                shapeContent = mergePaths;
                break;
            }

            case "rc": {
                String name = null;
                AnimatablePosition position = null;
                AnimatableValue size = null;
                AnimatableFloat roundness = null;
                boolean hidden = false;
                while (jsonReader.hasNext()) {
                    int index = jsonReader.selectName(RectangleOptions.NAMES);
                    if (index == 0) {
                        name = jsonReader.nextString();
                    } else if (index == 1) {
                        // The position is read through AnimatableValueParser.parsePosition, the
                        // same as in el.
                        position = AnimatableValueParser.parsePosition(jsonReader, composition);
                    } else if (index == 2) {
                        size = IconUtils.parsePoint(jsonReader, composition);
                    } else if (index == 3) {
                        roundness = IconUtils.parseFloat(jsonReader, composition, true);
                    } else if (index != 4) {
                        jsonReader.skipValue();
                    } else {
                        hidden = jsonReader.nextBoolean();
                    }
                }
                // position, size and roundness are passed as null when their keys are absent.
                shapeContent = new RectShape(name, position, size, roundness, hidden);
                break;
            }

            case "rd": {
                String name = null;
                AnimatableFloat radius = null;
                boolean hidden = false;
                while (jsonReader.hasNext()) {
                    int index = jsonReader.selectName(RoundedCornersOptions.NAMES);
                    if (index == 0) {
                        name = jsonReader.nextString();
                    } else if (index == 1) {
                        radius = IconUtils.parseFloat(jsonReader, composition, true);
                    } else if (index != 2) {
                        jsonReader.skipValue();
                    } else {
                        hidden = jsonReader.nextBoolean();
                    }
                }
                // A hidden rounded-corners shape yields null, so a parent group leaves it out of
                // its items.
                shapeContent = hidden ? null : new RoundedCorners(name, radius);
                break;
            }

            case "rp": {
                String name = null;
                AnimatableFloat copies = null;
                AnimatableFloat offset = null;
                AnimatableTransform transform = null;
                boolean hidden = false;
                while (jsonReader.hasNext()) {
                    int index = jsonReader.selectName(RepeaterOptions.NAMES);
                    if (index == 0) {
                        name = jsonReader.nextString();
                    } else if (index == 1) {
                        // The copy count and offset are read with false as the third argument,
                        // while widths and radii in other branches pass true.
                        copies = IconUtils.parseFloat(jsonReader, composition, false);
                    } else if (index == 2) {
                        offset = IconUtils.parseFloat(jsonReader, composition, false);
                    } else if (index == 3) {
                        // The nested transform is read by ShapeDataParser.parse, the same parser
                        // used for the tr type.
                        transform = ShapeDataParser.parse(jsonReader, composition);
                    } else if (index != 4) {
                        jsonReader.skipValue();
                    } else {
                        hidden = jsonReader.nextBoolean();
                    }
                }
                shapeContent = new RectShape(name, copies, offset, transform, hidden);
                break;
            }

            case "sh": {
                String name = null;
                int shapeIndex = 0;
                AnimatableValue shapeData = null;
                boolean hidden = false;
                while (jsonReader.hasNext()) {
                    int index = jsonReader.selectName(ShapePathOptions.NAMES);
                    if (index == 0) {
                        name = jsonReader.nextString();
                    } else if (index == 1) {
                        shapeIndex = jsonReader.nextInt();
                    } else if (index == 2) {
                        // Path data is a keyframed value. KeyframeParser reads it with
                        // ListUtils.scale() and FloatParser.INSTANCE, and the keyframes are
                        // wrapped in an AnimatableValue.
                        shapeData = new AnimatableValue(5, KeyframeParser.parse(jsonReader, composition, ListUtils.scale(), FloatParser.INSTANCE, false));
                    } else if (index != 3) {
                        jsonReader.skipValue();
                    } else {
                        hidden = jsonReader.nextBoolean();
                    }
                }
                // shapeIndex defaults to 0 and shapeData to null when missing.
                shapeContent = new ShapePath(name, shapeIndex, shapeData, hidden);
                break;
            }

            case "sr": {
                // Starts from the outer direction. The key at index 10 below can override it.
                boolean reversed = direction == 3;

                String name = null;
                int starType = 0;
                AnimatableFloat points = null;
                AnimatablePosition position = null;
                AnimatableFloat rotation = null;
                AnimatableFloat innerRadius = null;
                AnimatableFloat outerRadius = null;
                AnimatableFloat innerRoundness = null;
                AnimatableFloat outerRoundness = null;
                boolean hidden = false;
                while (jsonReader.hasNext()) {
                    switch (jsonReader.selectName(ShapeStrokeOptions.NAMES)) {
                        case 0:
                            name = jsonReader.nextString();
                            break;
                        case 1: {
                            // Searches EnumUtils.values(2) for the entry whose code equals the
                            // JSON value. Values 1 and 2 map to themselves. Any other value, for
                            // example 3, leaves starType 0. A table entry other than 1 or 2
                            // reaches throw null.
                            int value = jsonReader.nextInt();
                            int[] types = EnumUtils.values(2);
                            int found = 0;
                            for (int i = 0; i < types.length; i++) {
                                int candidate = types[i];
                                int code;
                                if (candidate == 1) {
                                    code = 1;
                                } else if (candidate == 2) {
                                    code = 2;
                                } else {
                                    throw null;
                                }
                                if (code == value) {
                                    found = candidate;
                                    break;
                                }
                            }
                            starType = found;
                            break;
                        }
                        case 2:
                            points = IconUtils.parseFloat(jsonReader, composition, false);
                            break;
                        case 3:
                            position = AnimatableValueParser.parsePosition(jsonReader, composition);
                            break;
                        case 4:
                            rotation = IconUtils.parseFloat(jsonReader, composition, false);
                            break;
                        case 5:
                            // The radii are read with true as the third argument, while roundness,
                            // rotation and the point count pass false.
                            outerRadius = IconUtils.parseFloat(jsonReader, composition, true);
                            break;
                        case 6:
                            outerRoundness = IconUtils.parseFloat(jsonReader, composition, false);
                            break;
                        case 7:
                            innerRadius = IconUtils.parseFloat(jsonReader, composition, true);
                            break;
                        case 8:
                            innerRoundness = IconUtils.parseFloat(jsonReader, composition, false);
                            break;
                        case 9:
                            hidden = jsonReader.nextBoolean();
                            break;
                        case 10:
                            // Same rule as in el: only 3 means reversed.
                            reversed = jsonReader.nextInt() == 3;
                            break;
                        default:
                            jsonReader.skipName();
                            jsonReader.skipValue();
                            break;
                    }
                }
                // Every animatable field left unset is passed as null. starType is 0 when no valid
                // type was read.
                shapeContent = new ShapeStrokeContent(name, starType, points, position, rotation, innerRadius, outerRadius, innerRoundness, outerRoundness, hidden, reversed);
                break;
            }

            case "st": {
                ArrayList<AnimatableFloat> dashes = new ArrayList<>();
                String name = null;
                AnimatableFloat dashOffset = null;
                AnimatableValue color = null;
                AnimatableFloat width = null;
                AnimatableValue opacity = null;
                // 0 means no key was read. The fallback before construction replaces it.
                int lineCap = 0;
                int lineJoin = 0;
                float miterLimit = 0.0f;
                boolean hidden = false;
                while (jsonReader.hasNext()) {
                    switch (jsonReader.selectName(StrokeOptions.NAMES)) {
                        case 0:
                            name = jsonReader.nextString();
                            break;
                        case 1:
                            color = IconUtils.parseColor(jsonReader, composition);
                            break;
                        case 2:
                            width = IconUtils.parseFloat(jsonReader, composition, true);
                            break;
                        case 3:
                            opacity = IconUtils.parseInteger(jsonReader, composition);
                            break;
                        case 4:
                            // 1-based lookup like gs: a code of 2 takes index 1, and 0 throws
                            // ArrayIndexOutOfBoundsException.
                            lineCap = EnumUtils.values(3)[jsonReader.nextInt() - 1];
                            break;
                        case 5:
                            lineJoin = EnumUtils.values(3)[jsonReader.nextInt() - 1];
                            break;
                        case 6:
                            miterLimit = (float) jsonReader.nextDouble();
                            break;
                        case 7:
                            hidden = jsonReader.nextBoolean();
                            break;
                        case 8:
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                jsonReader.beginObject();
                                AnimatableFloat dashValue = null;
                                String dashName = null;
                                while (jsonReader.hasNext()) {
                                    // Dash entries are read with StrokeOptions.DASH_NAMES: index 0
                                    // is the name and index 1 the value.
                                    int dashIndex = jsonReader.selectName(StrokeOptions.DASH_NAMES);
                                    if (dashIndex == 0) {
                                        dashName = jsonReader.nextString();
                                    } else if (dashIndex != 1) {
                                        jsonReader.skipName();
                                        jsonReader.skipValue();
                                    } else {
                                        dashValue = IconUtils.parseFloat(jsonReader, composition, true);
                                    }
                                }
                                jsonReader.endObject();
                                // A switch on a String throws NullPointerException when dashName
                                // is null, so every dash entry needs a name key.
                                switch (dashName) {
                                    // d and g values are appended in the order they appear and set
                                    // hasDashes. o becomes the offset. Other names are ignored.
                                    case "d":
                                    case "g":
                                        composition.hasDashes = true;
                                        dashes.add(dashValue);
                                        break;
                                    case "o":
                                        dashOffset = dashValue;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            jsonReader.endArray();
                            // a single dash is used for both the dash and the gap
                            if (dashes.size() == 1) {
                                // Example: one d entry of 6 becomes [6, 6].
                                dashes.add(dashes.get(0));
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                if (opacity == null) {
                    opacity = new AnimatableValue(2, Collections.singletonList(new ConstantValue(100)));
                }
                // unset line cap and join fall back to the first value
                int cap = lineCap == 0 ? 1 : lineCap;
                // Example: no cap key leaves 0, which is passed as 1. A parsed cap is passed
                // unchanged.
                int join = lineJoin == 0 ? 1 : lineJoin;
                shapeContent = new ShapeStroke(name, dashOffset, dashes, color, opacity, width, cap, join, miterLimit, hidden);
                break;
            }

            case "tm": {
                String name = null;
                int type = 0;
                AnimatableFloat start = null;
                AnimatableFloat end = null;
                AnimatableFloat offset = null;
                boolean hidden = false;
                while (jsonReader.hasNext()) {
                    // In this table index 0 is the start value and the name sits at index 3,
                    // unlike the other branches.
                    int index = jsonReader.selectName(TrimPathOptions.NAMES);
                    if (index == 0) {
                        start = IconUtils.parseFloat(jsonReader, composition, false);
                    } else if (index == 1) {
                        end = IconUtils.parseFloat(jsonReader, composition, false);
                    } else if (index == 2) {
                        offset = IconUtils.parseFloat(jsonReader, composition, false);
                    } else if (index == 3) {
                        name = jsonReader.nextString();
                    } else if (index == 4) {
                        int value = jsonReader.nextInt();
                        // Only types 1 and 2 are accepted. Any other value logs a warning and
                        // returns null at once, leaving the rest of the object unread and
                        // unclosed.
                        if (value == 1) {
                            type = 1;
                        } else if (value == 2) {
                            type = 2;
                        } else {
                            Logger.warning(Strings.concat(value, "Unknown trim path type "));
                            return null;
                        }
                    } else if (index != 5) {
                        jsonReader.skipValue();
                    } else {
                        hidden = jsonReader.nextBoolean();
                    }
                }
                // With no type key the type stays 0, and start, end and offset stay null when
                // absent.
                shapeContent = new TrimPath(name, type, start, end, offset, hidden);
                break;
            }

            case "tr":

                // The transform parser continues from the current position in this object.
                // Anything it leaves is skipped by the drain loop below.
                shapeContent = ShapeDataParser.parse(jsonReader, composition);

                break;

            default:
                // An unknown type logs a warning and yields null. All of its remaining keys are
                // skipped below.
                ErrorLogger.warning("Unknown shape type " + commandName);
                shapeContent = null;
                break;
        }

        // Skips whatever the branch left in the object, which is all remaining keys for an unknown
        // type, so endObject meets the closing brace.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }

        // Closing the object here lets the caller, including a group's child loop, carry on with
        // the next element.
        jsonReader.endObject();
        return shapeContent;
    }

}
