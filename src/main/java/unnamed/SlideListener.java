/*
 * Callbacks a MySlideView2 owner uses to follow and drive the displayed preview.
 */
package unnamed;

import com.qihoo360.launcher.theme.ic.MySlideView2;

public interface SlideListener {
    void onScreenChanged(MySlideView2 slideView, int indicatorNum);

    void onScroll(MySlideView2 slideView, int direction, int which);
}
