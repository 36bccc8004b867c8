package com.prisavan.learnarabic.Castum_View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class Recycler_View_Test extends RecyclerView {
    /**
     * While locked, the list never intercepts, so child views still receive their touches. Touches
     * that reach the list itself are consumed without scrolling.
     */
    public boolean locked=false;
    public Recycler_View_Test(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        if (locked) {
            // إذا كان مقفلاً، لا تقم باعتراض اللمس
            return false;
        }
        // السلوك الافتراضي: اعترض اللمس لتمرير التمرير والنقر عبر العنصر الابن
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        if (locked) {
            // إذا كان مقفلاً، لا تقم بمعالجة اللمس
            return true; // إرجاع true يعني أننا استهلكنا الحدث
        }
        // السلوك الافتراضي: قم بمعالجة اللمس
        return super.onTouchEvent(e);
    }

    /**
     * دالة لقفل رقعة التفاعل بالمس.
     * عندما يكون entire element locked == true، لن يتمكن المستخدم من التمرير أو النقر.
     * @param entireElementLocked  true لقفل الرقعة، false لإلغاء القفل
     */
    public void setLock(boolean entireElementLocked) {
        locked = entireElementLocked;
    }
}
