// Stand-in for the outside TitleBar library (com.hjq.bar), written for this project.
// The listener TitleBar calls when its left or right text is tapped.
package com.hjq.bar;

public interface OnTitleBarListener {

    void onLeftClick(TitleBar titleBar);

    void onRightClick(TitleBar titleBar);
}
