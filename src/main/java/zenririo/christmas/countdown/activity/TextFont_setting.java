/*
 * Text view that sets one fixed asset font whenever it is inflated from XML with attributes. When
 * created in code with only a context, it keeps the default typeface.
 */
package zenririo.christmas.countdown.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import zenririo.christmas.countdown.R;

public class TextFont_setting extends AppCompatTextView {

    public TextFont_setting(Context context) {
        super(context);
        applyCustomFont(null);
    }

    public TextFont_setting(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyCustomFont(attrs);
    }

    public TextFont_setting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyCustomFont(attrs);
    }

    private void applyCustomFont(AttributeSet attrs) {

        if (attrs != null) {

            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyMainTextView);

            // The font is loaded from assets on each construction, so every instance creates its
            // own Typeface.
            Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "font/BreeSerif-Regular.ttf");

            setTypeface(customFont);

            // recycle returns the TypedArray to the system for reuse, so it must not be used after
            // this line.
            typedArray.recycle();
        }
    }
}
