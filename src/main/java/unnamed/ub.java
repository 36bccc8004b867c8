/*
 * Parses a Lottie path value from JSON. parseAnimatableValue reads an object with optional keys k,
 * x and y. parseKeyframes reads the k value either as an array of keyframes or as one constant.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ub {
    public static final AgeDao PROPERTY_NAMES = AgeDao.of("k", "x", "y");

    public static TaggedWrapper parseKeyframes(p81 jsonReader, eh1 lottieComposition) {
        ArrayList arrayList = new ArrayList();
        // Peek code 1 selects the array form, which is closed with endArray before
        // finalizeKeyframes runs over the whole list; any other token becomes a single
        // ConstantValue.
        if (jsonReader.peek() == 1) {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                // Peek code 3 sets the flag handed to parseValue for each element.
                boolean isObject = jsonReader.peek() == 3;
                arrayList.add(new KeyframeWrapper(lottieComposition, ValueParsers.parseValue(jsonReader, lottieComposition, ListUtils.defaultScale(), AdRequestFactory.DEFAULT, isObject, false)));
            }
            jsonReader.endArray();
            o91.finalizeKeyframes(arrayList);
        } else {
            arrayList.add(new ConstantValue(SingleValueParser.parse(jsonReader, ListUtils.defaultScale())));
        }
        return new TaggedWrapper(3, arrayList);
    }

    public static zb parseAnimatableValue(p81 jsonReader, eh1 lottieComposition) {
        TaggedWrapper taggedWrapper = null;
        AnimatableFloat animatableFloat = null;
        boolean hasExpression = false;
        AnimatableFloat animatableFloat2 = null;
        jsonReader.beginObject();
        do {
            // Peek code 4 ends the object; the warning is added only after it closes.
            if (jsonReader.peek() == 4) {
                jsonReader.endObject();
                if (hasExpression) {
                    lottieComposition.addWarning("Lottie doesn't support expressions.");
                }
                // A parsed k wins and any x or y is dropped; otherwise x and y become a
                // SplitDimensionPathValue, where either may be null if absent.
                if (taggedWrapper != null) {
                    return taggedWrapper;
                }
                return new SplitDimensionPathValue(animatableFloat2, animatableFloat);
            }
            // Cases 0, 1 and 2 follow the order k, x, y of PROPERTY_NAMES; unknown names are
            // skipped together with their values.
            switch (jsonReader.selectName(PROPERTY_NAMES)) {
                default: {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                }
                case 2: {
                    // Peek code 6 marks the value as an expression, which is skipped and only
                    // flagged.
                    if (jsonReader.peek() == 6) {
                        jsonReader.skipValue();
                        hasExpression = true;
                        break;
                    }
                    animatableFloat = IconUtils.parseAnimatableFloat(jsonReader, lottieComposition, true);
                    break;
                }
                case 1: {
                    if (jsonReader.peek() == 6) {
                        jsonReader.skipValue();
                        hasExpression = true;
                        break;
                    }
                    animatableFloat2 = IconUtils.parseAnimatableFloat(jsonReader, lottieComposition, true);
                    break;
                }
                case 0: {
                    taggedWrapper = ub.parseKeyframes(jsonReader, lottieComposition);
                }
            }
        } while (true);
    }
}
