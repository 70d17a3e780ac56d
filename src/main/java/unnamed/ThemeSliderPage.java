/*
 * Binds the theme preview area of a ThemesActivity. It looks up the slider, indicator, apply and
 * remove controls and the name and info texts. It registers itself as scroll listener of the image
 * container and as click listener of the slider container, apply view and remove button. It
 * forwards every such event unchanged to the activity, which must tell the views apart itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qihoo360.launcher.theme.ic.MySlideView2;
import com.qihoo360.launcher.theme.ic.ScreenIndicator;
import com.qihoo360.launcher.theme.ic.ThemesActivity;
import com.qihoo360.launcher.theme.net.qihoo.launcher.theme.resources.R;

public class ThemeSliderPage implements SlideListener, View.OnClickListener {

    /**
     * Both fields hold the same ThemesActivity, which therefore implements both SlideListener and
     * View.OnClickListener.
     */
    protected SlideListener activity = null;
    protected View.OnClickListener clickListener = null;

    public ScreenIndicator indicator = null;                //MySlideView2的指示器
    public MySlideView2 imageContainer;                     //展示主题预览图的容器(可左右滑动)
    public Button removeButton;                             //移除按钮
    protected LinearLayout applySingleView;                 //应用单个内容模块

    protected ViewGroup sliderContainer;                    //滑动区域的容器
    public TextView nameView;                               //主题名称
    public TextView infoView;                               //主题信息

    /**
     * Must run after the activity has its content layout, because findViewById returns null for an
     * id that isn't there, and the setter calls below would then throw NullPointerException.
     */
    public ThemeSliderPage(ThemesActivity activity) {

        this.activity = activity;
        this.clickListener = activity;

        // The indicator is only looked up; no listener is attached to it here.
        indicator = activity.findViewById(R.id.theme_slider_indicator);

        //设置imageContainer
        imageContainer = activity.findViewById(R.id.theme_image_container);
        imageContainer.setOnScrollListener(this);

        //设置滑动区域的容器
        sliderContainer = activity.findViewById(R.id.theme_slider_container);
        sliderContainer.setOnClickListener(this);

        //设置按钮(applySingle)
        applySingleView = activity.findViewById(R.id.theme_apply_single);
        applySingleView.setOnClickListener(this);

        //设置按钮(remove)
        removeButton = activity.findViewById(R.id.theme_remove);
        removeButton.setOnClickListener(this);

        //设置主题名称和信息显示
        nameView = activity.findViewById(R.id.theme_name);
        infoView = activity.findViewById(R.id.theme_info);
    }

    @Override
    public void onClick(View v) {
        clickListener.onClick(v);
    }

    @Override
    public void onScreenChanged(MySlideView2 slideView, int indicatorNum) {
        activity.onScreenChanged(slideView, indicatorNum);
    }

    @Override
    public void onScroll(MySlideView2 slideView, int direction, int which) {
        activity.onScroll(slideView, direction, which);
    }
}
