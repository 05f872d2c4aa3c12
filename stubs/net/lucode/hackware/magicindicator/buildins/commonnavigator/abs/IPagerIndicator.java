// Stand-in for MagicIndicator (not served): the mark that follows the pager under the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onTitlesProvide(List<View> titles);

    void onPageScrolled(int position, float positionOffset);
}
