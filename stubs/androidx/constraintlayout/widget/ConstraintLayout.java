package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for ConstraintLayout: a plain FrameLayout, as the project only inflates and casts to it. */
public class ConstraintLayout extends FrameLayout {
	public ConstraintLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
