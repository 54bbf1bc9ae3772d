/*
 * Fills the seven view fields of a PublicationAdapter.ViewHolder from a row layout and clears them
 * again. bind looks up each id in the source through the ButterKnife finder, which requires the
 * view to exist, then casts it into the matching public field. unbind sets the same seven fields
 * back to null, so the holder no longer references the row's views.
 */
package com.yourcompany.yourpublication.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.yourcompany.yourpublication.R;

public class PublicationAdapter$ViewHolder$$ViewBinder<T extends com.yourcompany.yourpublication.ui.adapter.PublicationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error the finder raises when the id is not
    // found in the row.
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPublicationDate, "field 'tvPublicationDate'");
    target.tvPublicationDate = finder.castView(view, R.id.tvPublicationDate, "field 'tvPublicationDate'");
    view = finder.findRequiredView(source, R.id.btnDownload, "field 'btnDownload'");
    target.btnDownload = finder.castView(view, R.id.btnDownload, "field 'btnDownload'");
    view = finder.findRequiredView(source, R.id.tvDownloadPerSize, "field 'tvDownloadPerSize'");
    target.tvDownloadPerSize = finder.castView(view, R.id.tvDownloadPerSize, "field 'tvDownloadPerSize'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btnDelete, "field 'btnDelete'");
  }

  /**
   * Clears exactly the fields that bind assigns. A field added to one method needs the same change
   * in the other.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvPublicationDate = null;
    target.btnDownload = null;
    target.tvDownloadPerSize = null;
    target.progressBar = null;
    target.btnDelete = null;
  }
}
