/*
 * Shows the published publications in a pull-to-refresh list and handles their download, open and
 * delete buttons. A refresh runs RefreshTask. Its background step pages every published record
 * from Backendless into Realm. Back on the UI thread, it may remove records the server no longer
 * returns, and fetchPublicationsFromLocal rebuilds mPublicationInfos from Realm, marking each row
 * from disk and DownloadManager state. Button clicks go to DownloadService or ViewerActivity, and
 * progress returns as local broadcasts that DownloadReceiver matches to a row by object id. The
 * receiver updates the model and any visible row in place, and it drops broadcasts while a refresh
 * is running.
 */
package com.yourcompany.yourpublication.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.multithreaddownload.DownloadInfo;
import com.aspsine.multithreaddownload.DownloadManager;
import com.backendless.Backendless;
import com.backendless.persistence.DataQueryBuilder;
import com.yourcompany.yourpublication.App;
import com.yourcompany.yourpublication.R;
import com.yourcompany.yourpublication.listener.OnItemClickListener;
import com.yourcompany.yourpublication.model.Publication;
import com.yourcompany.yourpublication.model.PublicationInfo;
import com.yourcompany.yourpublication.model.PublicationRealm;
import com.yourcompany.yourpublication.model.Session;
import com.yourcompany.yourpublication.model.SessionInfo;
import com.yourcompany.yourpublication.model.SessionRealm;
import com.yourcompany.yourpublication.service.DownloadService;
import com.yourcompany.yourpublication.ui.activity.ViewerActivity;
import com.yourcompany.yourpublication.ui.adapter.PublicationAdapter;
import com.yourcompany.yourpublication.util.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * This is the fragment which shows the published publications and their download state.
 */
public class GalleryFragment extends Fragment implements OnItemClickListener<PublicationInfo>, SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Set by ButterKnife.bind in onCreateView, and read by the receiver and the row helpers, so
	 * those need the view to exist.
	 */
	@Bind(R.id.listView) ListView listView;
	/**
	 * The single list behind the adapter: onPreExecute clears it, fetchPublicationsFromLocal
	 * refills it and DownloadReceiver indexes it.
	 */
	private List<PublicationInfo> mPublicationInfos;
	private PublicationAdapter mAdapter;
	/**
	 * A new receiver is created by register on each onActivityCreated and unregistered in
	 * onDestroyView.
	 */
	private DownloadReceiver mReceiver;
	/**
	 * Its refreshing flag also tells DownloadReceiver to ignore broadcasts.
	 */
	private SwipeRefreshLayout swipeRefreshLayout;

	public GalleryFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here rather than in onCreateView, so the data and adapter outlive a destroyed
		// view while the fragment lives.
		mPublicationInfos = new ArrayList<>();
		mAdapter = new PublicationAdapter();
		mAdapter.setOnItemClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list_view, container, false);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
		swipeRefreshLayout.setOnRefreshListener(this);

		// Posting runs this once the view is attached, so the spinner shows and the first load
		// starts on a later pass of the UI loop. By then ButterKnife.bind below has set listView.
		swipeRefreshLayout.post(new Runnable() {
			@Override public void run() {
				swipeRefreshLayout.setRefreshing(true);
				fetchPublications();
			}
		});
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter gets the shared list before any fetch completes, and
		// fetchPublicationsFromLocal passes it again once filled.
		listView.setAdapter(mAdapter);
		mAdapter.setData(mPublicationInfos);
		// Paired with the unregister in onDestroyView, so each created view has one receiver.
		register();
	}

	@Override
	public void onDestroyView() {
		LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
		super.onDestroyView();
	}

	@Override public void onResume() {
		super.onResume();
	}

	@Override public void onPause() {
		super.onPause();
	}

	@Override
	public void onItemClick(View v, final int position, final PublicationInfo publicationInfo) {
		// Downloading or connecting pauses, and STATUS_READY (set by fetchPublicationsFromLocal
		// when the publication directory exists) opens the viewer. Any other status, including
		// STATUS_PAUSED for a partial download, starts or resumes the download.
		if (v.getId() == R.id.btnDownload) {
			if (publicationInfo.getStatus() == PublicationInfo.STATUS_DOWNLOADING
				|| publicationInfo.getStatus() == PublicationInfo.STATUS_CONNECTING) {
				pause(publicationInfo.getZipURL());
			} else if (publicationInfo.getStatus() == PublicationInfo.STATUS_READY) {
				openPublication(publicationInfo);
			} else {
				download(position, publicationInfo.getZipURL(), publicationInfo);
			}
		} else if (v.getId() == R.id.btnDelete) {
			// Deleting asks for confirmation first. On yes, the unpacked directory named by the
			// object id is removed, but the row returns to STATUS_NOT_DOWNLOAD only if that
			// directory existed and deleting it did not throw.
			new AlertDialog.Builder(getActivity())
					.setTitle(getString(R.string.Confirm))
					.setMessage(getString(R.string.delete_question))
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							File dir = new File(App.getPublicationsDir() + File.separator + publicationInfo.getPublicationObjectId());
							if (dir.exists() && dir.isDirectory()) {
								try {
									FileUtils.deleteDirectory(dir);
									publicationInfo.setStatus(PublicationInfo.STATUS_NOT_DOWNLOAD);
									mAdapter.notifyDataSetChanged();
								} catch (IOException ioEx) {
									ioEx.printStackTrace();
								}
							}
							// The saved last-read page, keyed as the object id plus _LAST_PAGE, is
							// dropped whether or not a directory was removed. Commit writes it
							// synchronously.
							SharedPreferences.Editor editor = App.getPreferences().edit();
							editor.remove(publicationInfo.getPublicationObjectId() + "_LAST_PAGE");
							editor.commit();

						}
					})
					.setNegativeButton(android.R.string.no, null).show();
		}
	}

	private void register() {
		mReceiver = new DownloadReceiver();
		IntentFilter intentFilter = new IntentFilter();
		// Only intents with this exact action reach DownloadReceiver, and onReceive checks it
		// again, so the sender must use the same string. Local broadcasts stay within the app's
		// process.
		intentFilter.addAction("com.yourcompany.yourpublication.:action_download_broad_cast");
		LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
	}

	private void download(int position, String tag, PublicationInfo info) {
		// This should be the row's index in mPublicationInfos; DownloadReceiver ignores a broadcast
		// without one.
		DownloadService.intentDownload(getActivity(), position, tag, info);
	}

	/**
	 * The zip URL is the download's key, the same value download receives and
	 * fetchPublicationsFromLocal uses to look up saved progress.
	 */
	private void pause(String tag) {
		DownloadService.intentPause(getActivity(), tag);
	}

	private void openPublication(PublicationInfo publicationInfo) {
		Intent intent = new Intent(getContext(), ViewerActivity.class);
		intent.putExtra("extra_publication_info", publicationInfo);
		getContext().startActivity(intent);
	}

	/**
	 * Applies download status broadcasts to the matching row. Each case copies into the listed
	 * item only the fields that status carries. If the row is on screen, it also updates the row's
	 * views directly through its ViewHolder.
	 */
	class DownloadReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action != null && action.equals("com.yourcompany.yourpublication.:action_download_broad_cast")) {
				// The position extra serves only as a presence check, since the row is looked up
				// by id below.
				int position = intent.getIntExtra("extra_position", -1);
				PublicationInfo tmpInfo = (PublicationInfo) intent.getSerializableExtra("extra_app_info");
				// During a refresh the list is being cleared and rebuilt, so updates are dropped.
				// The rebuilt row takes its state from disk and DownloadManager instead.
				if (tmpInfo == null || position == -1 || mPublicationInfos == null || mPublicationInfos.size() == 0 || swipeRefreshLayout.isRefreshing()) {
					return;
				}
				// A refresh may have added or removed rows since the download started, so the row is
				// found by the publication's id. One no longer listed is ignored.
				position = -1;
				// Scans every row and keeps the last match; for example, an id found at index 3
				// gives position 3.
				for (int i = 0; i < mPublicationInfos.size(); i++) {
					if (mPublicationInfos.get(i).getPublicationObjectId().equals(tmpInfo.getPublicationObjectId())) {
						position = i;
					}
				}
				if (position == -1) {
					return;
				}
				PublicationInfo publicationInfo = mPublicationInfos.get(position);
				switch (tmpInfo.getStatus()) {
					case PublicationInfo.STATUS_NOT_DOWNLOAD:
						publicationInfo.setStatus(PublicationInfo.STATUS_NOT_DOWNLOAD);
						publicationInfo.setProgress(tmpInfo.getProgress());
						publicationInfo.setDownloadPerSize(tmpInfo.getDownloadPerSize());
						// Hides the bar, the size text and the delete button, leaving only the
						// download button with its new text.
						if (isCurrentListViewItemVisible(position)) {
							PublicationAdapter.ViewHolder holder = getViewHolder(position);
							holder.btnDownload.setText(publicationInfo.getButtonText());
							holder.progressBar.setProgress(publicationInfo.getProgress());
							holder.progressBar.setVisibility(View.GONE);
							holder.tvDownloadPerSize.setText(publicationInfo.getDownloadPerSize());
							holder.tvDownloadPerSize.setVisibility(View.GONE);
							holder.btnDelete.setVisibility(View.GONE);
						}
						break;
					// Only the status changes, so progress and size text keep their last values.
					case PublicationInfo.STATUS_CONNECTING:
						publicationInfo.setStatus(PublicationInfo.STATUS_CONNECTING);
						if (isCurrentListViewItemVisible(position)) {
							PublicationAdapter.ViewHolder holder = getViewHolder(position);
							holder.btnDownload.setText(publicationInfo.getButtonText());
							holder.btnDelete.setVisibility(View.GONE);
						}
						break;
					case PublicationInfo.STATUS_DOWNLOADING:
						publicationInfo.setStatus(PublicationInfo.STATUS_DOWNLOADING);
						publicationInfo.setProgress(tmpInfo.getProgress());
						publicationInfo.setDownloadPerSize(tmpInfo.getDownloadPerSize());
						if (isCurrentListViewItemVisible(position)) {
							PublicationAdapter.ViewHolder holder = getViewHolder(position);
							holder.tvDownloadPerSize.setText(publicationInfo.getDownloadPerSize());
							holder.tvDownloadPerSize.setVisibility(View.VISIBLE);
							holder.progressBar.setProgress(publicationInfo.getProgress());
							holder.progressBar.setVisibility(View.VISIBLE);
							holder.btnDownload.setText(publicationInfo.getButtonText());
							holder.btnDelete.setVisibility(View.GONE);
						}
						break;
					// As with connecting, only the status is copied, so the bar and size text keep
					// the last downloading values.
					case PublicationInfo.STATUS_PAUSED:
						publicationInfo.setStatus(PublicationInfo.STATUS_PAUSED);
						if (isCurrentListViewItemVisible(position)) {
							PublicationAdapter.ViewHolder holder = getViewHolder(position);
							holder.btnDownload.setText(publicationInfo.getButtonText());
							holder.btnDelete.setVisibility(View.GONE);
						}
						break;
					case PublicationInfo.STATUS_CONNECT_ERROR:
					case PublicationInfo.STATUS_DOWNLOAD_ERROR:
						// Both error statuses are stored as received, and the size text is blanked
						// in the model and on screen.
						publicationInfo.setStatus(tmpInfo.getStatus());
						publicationInfo.setDownloadPerSize("");
						if (isCurrentListViewItemVisible(position)) {
							PublicationAdapter.ViewHolder holder = getViewHolder(position);
							holder.tvDownloadPerSize.setText("");
							holder.btnDownload.setText(publicationInfo.getButtonText());
							holder.btnDelete.setVisibility(View.GONE);
						}
						break;
					// Progress and size are updated, but the bar's visibility is left as it was.
					case PublicationInfo.STATUS_COMPLETE:
						publicationInfo.setStatus(PublicationInfo.STATUS_COMPLETE);
						publicationInfo.setProgress(tmpInfo.getProgress());
						publicationInfo.setDownloadPerSize(tmpInfo.getDownloadPerSize());
						if (isCurrentListViewItemVisible(position)) {
							PublicationAdapter.ViewHolder holder = getViewHolder(position);
							holder.btnDownload.setText(publicationInfo.getButtonText());
							holder.tvDownloadPerSize.setText(publicationInfo.getDownloadPerSize());
							holder.progressBar.setProgress(publicationInfo.getProgress());
							holder.btnDelete.setVisibility(View.GONE);
						}
						break;
					// Ready hides the bar and size text, and it is the only case that shows the
					// delete button.
					case PublicationInfo.STATUS_READY:
						publicationInfo.setStatus(PublicationInfo.STATUS_READY);
						publicationInfo.setProgress(tmpInfo.getProgress());
						publicationInfo.setDownloadPerSize(tmpInfo.getDownloadPerSize());
						if (isCurrentListViewItemVisible(position)) {
							PublicationAdapter.ViewHolder holder = getViewHolder(position);
							holder.btnDownload.setText(publicationInfo.getButtonText());
							holder.tvDownloadPerSize.setVisibility(View.GONE);
							holder.progressBar.setVisibility(View.GONE);
							holder.btnDelete.setVisibility(View.VISIBLE);
						}
						break;

					default:
						break;
				}
				// Rebinds every row from the model, which also refreshes rows off screen that were
				// only updated in the list.
				mAdapter.notifyDataSetChanged();
			}
		}

	}

	/**
	 * Positions are adapter indexes, and both ends are inclusive: with first 4 and last 9,
	 * positions 4 through 9 count as visible.
	 */
	private boolean isCurrentListViewItemVisible(int position) {
		int first = listView.getFirstVisiblePosition();
		int last = listView.getLastVisiblePosition();
		return (first <= position && position <= last);
	}

	/**
	 * Converts an adapter position to a child index, because the ListView holds only on-screen
	 * rows: with first visible 4, position 7 is child 3. Callers check visibility first, since
	 * getChildAt returns null outside the shown range. The row's tag is cast to the adapter's
	 * ViewHolder.
	 */
	private PublicationAdapter.ViewHolder getViewHolder(int position) {
		int childPosition = position - listView.getFirstVisiblePosition();
		View view = listView.getChildAt(childPosition);
		return (PublicationAdapter.ViewHolder) view.getTag();
	}

	/**
	 * Called on a swipe. RefreshTask sets the spinner and clears the list itself, so this only
	 * starts the task.
	 */
	@Override
	public void onRefresh() {
		fetchPublications();
	}

	/*
	 * This method uses a background thread to get publications
	 * from backendless and save them to realm. Afterwards, on the UI thread,
	 * it removes publications no longer on the server and displays
	 * all the publications saved in realm db into the ListView.
	 */
	private void fetchPublications() {
		// A new task instance is created per refresh, because an AsyncTask can be executed only
		// once.
		class RefreshTask extends AsyncTask<Void, Integer, List<String>> {
			/**
			 * Runs on the UI thread before doInBackground(Params...).
			 */
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				swipeRefreshLayout.setRefreshing(true);
				// fetchPublicationsFromLocal appends to this list, so without this clear every
				// refresh would duplicate each row.
				mPublicationInfos.clear();
			}

			/**
			 * Fetches the publications and stores them in realm on a background thread.
			 * @param params The parameters of the task.
			 * @return The object ids of the fetched publications, or null on failure
			 */
			@Override
			protected List<String> doInBackground(Void... params) {
				List<String> objIDs = new ArrayList<>();
				Realm realm = Realm.getDefaultInstance();

				// One transaction covers every page, so a failure anywhere rolls back all of this
				// refresh's writes.
				realm.beginTransaction();
				DataQueryBuilder queryBuilder = DataQueryBuilder.create();
				// Asks for published records in pages of 100, newest first, with ties ordered by
				// name.
				queryBuilder.setWhereClause("published = true");
				queryBuilder.setPageSize(100);
				queryBuilder.setSortBy(new ArrayList<String>() {{
					add("publicationDate" + " DESC");
					add("name");
				}});

				try {
					List<Publication> publications = Backendless.Persistence.of(Publication.class).find(queryBuilder);
					// Pages are read until one comes back empty. With 230 records the finds return
					// 100, 100, 30 and then 0, which is four calls; an empty first page skips the
					// loop.
					boolean continua = (publications != null && publications.size() > 0);
					while (continua) {
						queryBuilder.prepareNextPage();
						List<Publication> publicationList = Backendless.Persistence.of(Publication.class).find(queryBuilder);
						if (publicationList != null && publicationList.size() != 0) {
							publications.addAll(publicationList);
						} else {
							continua = false;
						}
					}

					for (Publication publication : publications) {
						// adding to a string list, publicationObjectId's, it will be use after
						objIDs.add(publication.getObjectId());

						// saved the session data for the publication
						RealmList<SessionRealm> sessionsRealm = new RealmList<>();
						// Sessions are stored in ascending initial page order; for example, pages
						// 12, 1, 5 become 1, 5, 12.
						Collections.sort(publication.getSessions(), new Comparator<Session>() {
							@Override
							public int compare(Session session, Session session2) {
								return session.getInitialPage().intValue() - session2.getInitialPage().intValue();
							}
						});
						for (Session session : publication.getSessions()) {
							SessionRealm sessionRealm = realm.createObject(SessionRealm.class);
							sessionRealm.setName(session.getName());
							sessionRealm.setInitialPage(session.getInitialPage());
							realm.copyToRealm(sessionRealm);
							sessionsRealm.add(sessionRealm);
						}

						// saved the publication data
						PublicationRealm publicationRealm = new PublicationRealm();
						publicationRealm.setPublicationName(publication.getName());
						// The date is kept twice: as formatted text for display, and as the Date
						// that fetchPublicationsFromLocal sorts by.
						publicationRealm.setPublicationDate(App.getDateFormat().format(publication.getPublicationDate()));
						publicationRealm.setPublicationObjectId(publication.getObjectId());
						publicationRealm.setPublicationPagesCount(publication.getPagesCount());
						publicationRealm.setPublicationSlices(publication.getSlices());
						publicationRealm.setSessionsRealm(sessionsRealm);
						publicationRealm.setPublicationDateDate(publication.getPublicationDate());
						// Inserts the publication, or updates the stored one with the same primary
						// key on later refreshes.
						realm.copyToRealmOrUpdate(publicationRealm);
					}
					realm.commitTransaction();
				} catch (Exception e) {
					// Any error, whether network or storage, discards the whole transaction, and
					// the null result signals failure to onPostExecute.
					realm.cancelTransaction();
					objIDs = null;
				}
				// A Realm instance is tied to the thread that opened it, so the background thread
				// opens and closes its own.
				realm.close();
				return objIDs;
			}

			/**
			 * Runs on the UI thread after doInBackground(Params...). The
			 * specified result is the value returned by doInBackground(Params...),
			 * which is null if fetching the publications failed.
			 * @param objIDs The result of the doInBackground(Params...).
			 */
			@Override
			protected void onPostExecute(List<String> objIDs) {
				// A null or empty result skips the cleanup, so a failed fetch never deletes local
				// publications. In both cases the toast is shown and the stored list is still
				// displayed.
				if (objIDs != null && objIDs.size() > 0) {
					Realm realm = Realm.getDefaultInstance();
					realm.beginTransaction();

					// verifying if a publication has been deleted from the server. If it was deleted on the client
					// should also be deleted.
					RealmResults<PublicationRealm> allRelms = realm.where(PublicationRealm.class).findAll();
					// Cleanup runs only when the counts differ. For example, with 5 ids from the
					// server and 6 stored records, each record whose id is not among the 5 loses
					// its directory, saved last page and Realm entry.
					if (objIDs.size() != allRelms.size()) {
						for (PublicationRealm realmObj : allRelms) {
							if (!objIDs.contains(realmObj.getPublicationObjectId())) {
								File dir = new File(App.getPublicationsDir() + File.separator + realmObj.getPublicationObjectId());
								if (dir.exists() && dir.isDirectory()) {
									try {
										FileUtils.deleteDirectory(dir);
									} catch (IOException ioEx) {
										ioEx.printStackTrace();
									}
								}
								SharedPreferences.Editor editor = App.getPreferences().edit();
								editor.remove(realmObj.getPublicationObjectId() + "_LAST_PAGE");
								editor.commit();
								realmObj.deleteFromRealm();
							}
						}
					}
					realm.commitTransaction();
					realm.close();
				} else if (isAdded()) {
					// A fragment that the user has left has no context for the toast.
					Toast.makeText(getContext(), getString(R.string.no_network_connection), Toast.LENGTH_SHORT).show();
				}
				// Runs after success or failure, so the list is rebuilt from Realm and the spinner
				// stops either way.
				fetchPublicationsFromLocal();
			}

		}
		new RefreshTask().execute();
	}

	/*
	 * This method is responsible for getting from realm all the publications
	 * and all their data to display it into a ListView.
	 */
	private void fetchPublicationsFromLocal() {
		// Runs on the UI thread from onPostExecute, with its own Realm instance that is closed at
		// the end.
		Realm realm = Realm.getDefaultInstance();
		realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				// Newest first, by the stored Date rather than the formatted text.
				RealmResults<PublicationRealm> results = realm.where(PublicationRealm.class)
						.findAllSorted("publicationDateDate", Sort.DESCENDING);
				for (PublicationRealm publicationRealm : results) {
					List<SessionInfo> sessionInfos = new ArrayList<>();
					for (SessionRealm sessionRealm : publicationRealm.getSessionsRealm()) {
						SessionInfo sessionInfo = new SessionInfo(sessionRealm.getName(), sessionRealm.getInitialPage());
						sessionInfos.add(sessionInfo);
					}

					PublicationInfo info = new PublicationInfo(
							publicationRealm.getPublicationObjectId(),
							publicationRealm.getPublicationDate(),
							publicationRealm.getPublicationName(),
							publicationRealm.getPublicationPagesCount(),
							publicationRealm.getPublicationSlices(),
							sessionInfos);

					// An existing directory counts as a finished download. Otherwise, a progress
					// record in DownloadManager marks a partial one as STATUS_PAUSED. With neither,
					// the status stays as the constructor set it.
					if ((new File(App.getPublicationsDir() + File.separator + publicationRealm.getPublicationObjectId())).exists()) {
						info.setProgress(100);
						info.setStatus(PublicationInfo.STATUS_READY);
					} else {
						DownloadInfo downloadInfo = DownloadManager.getInstance().getDownloadProgress(info.getZipURL());
						if (downloadInfo != null) {
							info.setProgress(downloadInfo.getProgress());
							info.setDownloadPerSize(Utils.getDownloadPerSize(downloadInfo.getFinished(), downloadInfo.getLength()));
							info.setStatus(PublicationInfo.STATUS_PAUSED);
						}
					}
					// Appends to the list that onPreExecute cleared.
					mPublicationInfos.add(info);
				}
				mAdapter.setData(mPublicationInfos);
				mAdapter.notifyDataSetChanged();
				// Ending the refresh also lets DownloadReceiver apply broadcasts again.
				swipeRefreshLayout.setRefreshing(false);
			}
		});
		realm.close();
	}

}
