// Stand-in for Android-PickerView's IPickerViewData (scrambled name): an item that gives its own picker label.
package i.c.b;

public interface a_2 {
    String getPickerViewText();
}
