/*
 * Abstract base for a four-character-code value paired with a type tag. Subclasses supply the
 * audio format properties. toString renders the value as four characters only when the type is 1.
 */
package unnamed;

public abstract class FourCc {
    public final int value;
    public final int type;

    public FourCc(int value, int type) {
        this.type = type;
        this.value = value;
    }

    public abstract int getChannelCount();
    public abstract int getSampleRate();
    public abstract int getFrameSize();
    public abstract int getBitDepth();
    public abstract int getFormatId();

    /**
     * Each byte, from most to least significant, becomes one char in 0-255. For example,
     * 0x41424344 gives "ABCD".
     */
    public static String toFourCcString(int value) {
        char first = (char)(value >> 24 & 255);
        int firstLength = String.valueOf(first).length();
        char second = (char)(value >> 16 & 255);
        int secondLength = String.valueOf(second).length();
        char third = (char)(value >> 8 & 255);
        int thirdLength = String.valueOf(third).length();
        char fourth = (char)(value & 255);
        int fourthLength = String.valueOf(fourth).length();
        // Each single-char string has length 1, so the builder capacity sums to 4.
        return new StringBuilder(ImageLoader.sumLengths(firstLength, secondLength, thirdLength, fourthLength))
                .append(first).append(second).append(third).append(fourth).toString();
    }

    @Override
    public String toString() {
        switch(this.type){
            case 1:return toFourCcString(this.value);
            // Every type other than 1 falls back to Object.toString.
            default:return super.toString();
        }

    }
    
}
