/*
 * Holds the views of a story stream screen as final public fields: its progress bar, its teaser
 * RecyclerView and its toolbar. The subclass constructor fills them once; the superclass keeps the
 * root and the binding component.
 */
package nl.pellatix.edition.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A story stream (dossier): toolbar, teaser list and loading indicator.
 */
public abstract class FragmentDossierBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order is progress, recycler, toolbar, and the subclass must pass its views in
   * that order.
   */
  protected FragmentDossierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, RecyclerView recycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }
}
