// Stand-in for the customised kankan.wheel LoopView (not served by Maven Central): only the members this app calls.
package kankan.wheel.loopview;

import android.view.View;

/**
 * 滚轮停在新的一项上时回调；index 是 setItems 列表中的下标，view 是该滚轮。
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index, View view);
}
