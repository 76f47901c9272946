// Small working replacement for android-wheel: what a WheelView shows (item count and item text).
package kankan.wheel.widget;

public interface WheelAdapter {

	int getItemsCount();

	String getItem(int index);
}
