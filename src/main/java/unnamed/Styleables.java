package unnamed;

import com.prisavan.learnarabic.R;

/**
 * The attribute sets the custom views in Castum_View read (declared in res/values/attrs.xml),
 * each indexed in the order the view reads them.
 */
public class Styleables {
    public static final int[] TEXT_VIEW_OUTLINE = R.styleable.TextViewOutline;
    public static final int[] TEXT_VIEW_OUTLINE_AUTO_CENTER = R.styleable.TextViewOutline_Auto__Center;
    public static final int[] IMAGE_VIEW_SAME_HEIGHT = R.styleable.Image_View_Width_Same_Height_By_Width_Default;
    public static final int[] CIRCLE_TEXTVIEW = R.styleable.CircleTextview;
    public static final int[] View_Line = R.styleable.View_Line;
    public static final int[] TextView_Auto_Size_Auto_Center = R.styleable.TextView_Auto_Size_Auto_Center;
}
