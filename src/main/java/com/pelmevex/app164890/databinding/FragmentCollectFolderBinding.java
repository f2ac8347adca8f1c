/*
 * Presents the views of a shared pull-to-refresh list layout under this fragment's binding type.
 * inflate delegates to LayoutRecyclerviewBinding with the same arguments, and the constructor
 * copies that binding's root and two views into its own fields.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The collect folder list's views: a pull-to-refresh list (layout_recyclerview).
 */
public final class FragmentCollectFolderBinding implements ViewBinding {

  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RecyclerView recyclerView;
  private final View root;

  /**
   * Copies references only, so both bindings point at the same view objects.
   */
  private FragmentCollectFolderBinding(LayoutRecyclerviewBinding binding) {
    root = binding.getRoot();
    swipeRefreshLayout = binding.swipeRefreshLayout;
    recyclerView = binding.recyclerView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static FragmentCollectFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Parent and attach flag are passed through unchanged, so attaching happens inside
    // LayoutRecyclerviewBinding.inflate.
    return new FragmentCollectFolderBinding(LayoutRecyclerviewBinding.inflate(inflater, parent, attachToParent));
  }
}
