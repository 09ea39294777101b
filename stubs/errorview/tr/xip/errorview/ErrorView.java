package tr.xip.errorview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the ErrorView library (tr.xip.errorview), which no registry here serves: a plain
 * view that shows its layout text where the list is empty.
 */
public class ErrorView extends TextView {

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
