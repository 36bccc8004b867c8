/*
 * Holds the per-child layout settings of a CoordinatorLayout: gravity, anchor id, keyline, inset
 * edges and an optional Behavior. The XML constructor reads these from the CoordinatorAttrs.LAYOUT
 * styled attributes. When a behavior class name is given, it resolves the name, caches the class's
 * constructor per thread, builds the behavior with the context and attributes, and then tells the
 * behavior it is attached. The other constructors copy only the base size and margin settings and
 * start every coordinator field from the same defaults. The flags for blocked touch and accepted
 * nested scroll are read back through isFlagSet.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public View anchorView;
    public int anchorGravity;
    public View dodgeAnchorView;
    /**
     * Read back by isFlagSet(0).
     */
    public boolean didBlockInteraction;
    /**
     * Read back by isFlagSet(1).
     */
    public boolean didAcceptNestedScroll;
    public int gravity;
    /**
     * -1 when no anchor id was given.
     */
    public int anchorId;
    public boolean hasBehavior;
    public int insetEdge;
    public int dodgeInsetEdges;
    public int insetTop;
    /**
     * Scratch rectangle created in each constructor and never reassigned.
     */
    public final Rect tempRect;
    public int insetLeft;
    /**
     * -1 means no keyline.
     */
    public int keyline;
    public CoordinatorBehavior behavior;

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
        // The indices below are positions in the CoordinatorAttrs.LAYOUT array. Their defaults (0
        // or -1) match the values set just above, so an absent attribute leaves the field as it
        // was.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CoordinatorAttrs.LAYOUT);
        this.gravity = obtainStyledAttributes.getInteger(0, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(1, -1);
        this.anchorGravity = obtainStyledAttributes.getInteger(2, 0);
        this.keyline = obtainStyledAttributes.getInteger(6, -1);
        this.insetEdge = obtainStyledAttributes.getInt(5, 0);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(4, 0);
        // hasBehavior is true whenever the attribute is present, even if its value is empty; in
        // that case behavior is set to null.
        this.hasBehavior = obtainStyledAttributes.hasValue(3);
        if (this.hasBehavior) {
            String string = obtainStyledAttributes.getString(3);
            CoordinatorBehavior coordinatorBehavior = null;
            String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
            if (!TextUtils.isEmpty(string)) {
                // A leading dot gets the app package prepended, e.g. package a.b and ".MyBehavior"
                // become a.b.MyBehavior. A bare name with no dot gets the widget package
                // prepended. A name containing an inner dot is used as given.
                if (string.startsWith(".")) {
                    string = context.getPackageName() + string;
                } else if (string.indexOf('.') < 0 && !TextUtils.isEmpty(widgetPackage)) {
                    string = widgetPackage + '.' + string;
                }
                try {
                    // Constructors are cached in a per-thread map keyed by the resolved class
                    // name, so each name is looked up by reflection once per thread. The map is
                    // created on first use.
                    ThreadLocal threadLocal = CoordinatorLayout.sConstructors;
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap();
                        threadLocal.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(string);
                    if (constructor == null) {
                        // The class is loaded through the context's class loader without being
                        // initialized, and it must expose a public constructor matching
                        // CONSTRUCTOR_PARAMS; that constructor is invoked below with (context,
                        // attributeSet).
                        constructor = Class.forName(string, false, context.getClassLoader()).getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        map.put(string, constructor);
                    }
                    coordinatorBehavior = (CoordinatorBehavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    // Any failure to load or construct the class is reported through
                    // ErrorLogger.fail together with the resolved name.
                    ErrorLogger.fail("Could not inflate Behavior subclass " + string, e);
                    throw null;
                }
            }
            this.behavior = coordinatorBehavior;
        }
        obtainStyledAttributes.recycle();
        CoordinatorBehavior coordinatorBehavior2 = this.behavior;
        // Only a behavior that was actually created is notified, and only after every layout field
        // above has been read.
        if (coordinatorBehavior2 != null) {
            coordinatorBehavior2.onAttachedToLayoutParams(this);
        }
    }

    /**
     * Index 0 returns didBlockInteraction, index 1 returns didAcceptNestedScroll, and any other
     * index returns false.
     */
    public final boolean isFlagSet(int i) {
        if (i == 0) {
            return this.didBlockInteraction;
        }
        if (i != 1) {
            return false;
        }
        return this.didAcceptNestedScroll;
    }

    public CoordinatorLayoutParams() {
        // -2 for both width and height is the ViewGroup.LayoutParams value for WRAP_CONTENT.
        super(-2, -2);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    /**
     * Copies only the size and margins of the source; its gravity, anchor, keyline, insets and
     * behavior are not carried over.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
        super((ViewGroup.MarginLayoutParams) coordinatorLayoutParams);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }
}
