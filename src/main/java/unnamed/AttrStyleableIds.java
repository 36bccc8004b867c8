/*
 * Holds fixed int arrays as public static fields, all filled by the static initializer when the
 * class is first initialized, so every outside read sees complete arrays. Within each array the
 * values run in ascending order, the smaller ones ahead of the larger ones, and many values recur
 * across arrays. No method here reads them; other code reaches them through the field names. final
 * fixes only the array references, so an element written through any of these fields would be seen
 * by every other reader.
 */
package unnamed;

/**
 * Abstract and without instance members, so it is only a static holder and cannot be constructed
 * itself.
 */
public abstract class AttrStyleableIds {
    /**
     * Twenty-five entries, three from the smaller range followed by larger values; it contains the
     * pair held in badgeAttrs.
     */
    public static final int[] themeAttrs;
    public static final int[] spacingAttrs;
    public static final int[] viewAttrs;
    public static final int[] dividerAttrs;
    public static final int[] tabAttrs;
    /**
     * chipAttrs holds two consecutive values, the first of which is the sole entry of iconAttrs.
     */
    public static final int[] chipAttrs;
    public static final int[] iconAttrs;
    public static final int[] checkableAttrs;
    public static final int[] dialogAttrs;
    public static final int[] textAttrs;
    public static final int[] checkboxAttrs;
    public static final int[] radioAttrs;
    public static final int[] sliderAttrs;
    public static final int[] toolbarAttrs;
    public static final int[] imageAttrs;
    public static final int[] pagerAttrs;
    public static final int[] barAttrs;
    /**
     * This pair ends checkboxAttrs, buttonAttrs and navigationAttrs, and it also appears inside
     * themeAttrs, viewAttrs, textAttrs, radioAttrs and composeAttrs.
     */
    public static final int[] badgeAttrs;
    public static final int[] fragmentAttrs;
    public static final int[] progressAttrs;
    public static final int[] switchAttrs;
    public static final int[] scrollAttrs;
    /**
     * Its single value is also the middle entry of tabAttrs.
     */
    public static final int[] clipAttrs;
    public static final int[] cardAttrs;
    public static final int[] shapeAttrs;
    public static final int[] buttonAttrs;
    public static final int[] navigationAttrs;
    public static final int[] stateAttrs;
    public static final int[] slideAttrs;
    /**
     * The longest list here, with values from both ranges kept in ascending order like the rest.
     */
    public static final int[] composeAttrs;
    public static final int[] menuAttrs;

    static {
        // Fields are assigned in a different order from their declarations. No assignment reads
        // another field, so the order has no effect.
        spacingAttrs = new int[]{2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756};
        themeAttrs = new int[]{16843039, 16843040, 16843840, 2130968660, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968693, 2130968694, 2130968695, 2130968696, 2130969162, 2130969420, 2130969421, 2130969422, 2130969584, 2130969586, 2130969587, 2130969591, 2130969668, 2130969679, 2130969691};
        viewAttrs = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968766, 2130968767, 2130968771, 2130968772, 2130968775, 2130968776, 2130968777, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968790, 2130968791, 2130968792, 2130968794, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130969046, 2130969186, 2130969208, 2130969213, 2130969647, 2130969668, 2130969679, 2130969697, 2130969880, 2130969895};
        dividerAttrs = new int[]{2130968805, 2130968808};
        tabAttrs = new int[]{2130968806, 2130969454, 2130969666};
        chipAttrs = new int[]{2130968684, 2130968685};
        iconAttrs = new int[]{2130968684};
        checkableAttrs = new int[]{16843017, 16843264, 2130969159};
        dialogAttrs = new int[]{16843296, 16843916, 2130969021, 2130969706, 2130969707, 2130969708, 2130969709};
        textAttrs = new int[]{16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968660, 2130968661, 2130968951, 2130969029, 2130969207, 2130969209, 2130969211, 2130969212, 2130969214, 2130969215, 2130969578, 2130969647, 2130969668, 2130969679, 2130969754, 2130969757, 2130969953};
        checkboxAttrs = new int[]{16842766, 16843027, 2130968733, 2130969240, 2130969668, 2130969679};
        radioAttrs = new int[]{16842766, 16843027, 2130968764, 2130969240, 2130969665, 2130969668, 2130969679, 2130969712};
        sliderAttrs = new int[]{16843277, 2130968660, 2130968979, 2130968980, 2130968981, 2130968982, 2130969567, 2130969632, 2130970037, 2130970038, 2130970039};
        toolbarAttrs = new int[]{16843191, 16843192, 16843193, 16843194, 2130969251, 2130969265, 2130969266, 2130969273, 2130969274, 2130969279};
        imageAttrs = new int[]{16843015, 2130968725, 2130968727, 2130968729, 2130968730, 2130968736, 2130968757, 2130968773, 2130969047, 2130969054, 2130970003};
        pagerAttrs = new int[]{2130968996, 2130968998, 2130968999, 2130969001, 2130969293};
        barAttrs = new int[]{2130968736, 2130970003};
        badgeAttrs = new int[]{2130969668, 2130969679};
        fragmentAttrs = new int[]{2130968978, 2130969753};
        progressAttrs = new int[]{16843958, 16844144, 16844159, 2130969155, 2130969371};
        switchAttrs = new int[]{16842804, 16844159, 2130969371};
        scrollAttrs = new int[]{2130969391, 2130969393, 2130969561, 2130969773, 2130969938};
        clipAttrs = new int[]{2130969454};
        cardAttrs = new int[]{2130968692};
        shapeAttrs = new int[]{2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956};
        buttonAttrs = new int[]{16843039, 16843040, 16843840, 2130968660, 2130968686, 2130968945, 2130969668, 2130969679};
        navigationAttrs = new int[]{16843039, 2130968612, 2130968633, 2130968657, 2130968660, 2130968661, 2130969029, 2130969480, 2130969668, 2130969679};
        stateAttrs = new int[]{2130970026};
        slideAttrs = new int[]{2130969885};
        menuAttrs = new int[]{16842804, 2130969044, 2130969045};
        composeAttrs = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968965, 2130968966, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969055, 2130969056, 2130969064, 2130969181, 2130969182, 2130969183, 2130969184, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969608, 2130969609, 2130969610, 2130969618, 2130969619, 2130969620, 2130969668, 2130969679, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969778, 2130969779, 2130969780};
    }
}
