/*
 * A CheckBox for layouts whose only constructor passes its context and attributes to CheckBox.
 */
package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class FontCheckbox extends CheckBox {

    public FontCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
