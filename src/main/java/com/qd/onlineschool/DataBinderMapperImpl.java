package com.qd.onlineschool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Declares no layouts of its own. All binding classes come from the mappers returned by
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray bindingTags;

  static {
    bindingTags = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The data binding runtime asks these mappers for any layout this one does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baijiayun.live.ui.DataBinderMapperImpl());
    result.add(new com.baijiayun.liveuibase.DataBinderMapperImpl());
    return result;
  }

  /**
   * <p>
   * Get Layout by String tag. This method is used by the data binding runtime.
   * </p>
   *
   * @param tag The BindingImpl class defines a TAG for various layouts. It is null if id is
   *            specified in the layout
   * @return Hardcoded layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This class provides access to the layout ids for the layouts.
   */
  private static class LayoutIds {

    /**
     * Empty, so getLayoutId always returns 0.
     */
    final static HashMap<String, Integer> layoutIds = new HashMap(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0..9.
    return BrIds.brIds.get(localId);
  }

  /**
   * This class provides access to the dataBinding ids used with layouts.
   *
   */
  private static class BrIds {

    final static SparseArray<String> brIds = new SparseArray(10);

    static {
      brIds.put(0, "_all");
      brIds.put(1, "chatFragment");
      brIds.put(2, "checkUnique");
      brIds.put(3, "errorFragment");
      brIds.put(4, "errorModel");
      brIds.put(5, "handsupViewModel");
      brIds.put(6, "message");
      brIds.put(7, "pptviewmodel");
      brIds.put(8, "user");
      brIds.put(9, "viewmodel");
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // bindingTags is empty, so get() returns its default 0 and this method always returns null.
    if (bindingTags.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
      return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if (bindingTags.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
      return null;
  }
}
