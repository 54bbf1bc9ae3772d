/*
 * Serializable view model for one publication in a list, combining server fields with local
 * download state. The server fields are the name, the date kept as text, the page count, the
 * slices and the sessions; the local state is a status code from the STATUS_ constants plus a
 * progress value. getStatusText and getButtonText turn the status into a label and a button
 * caption, while getCoverImage and getZipURL build Backendless file URLs from the object id. When
 * an instance is serialized, the sessionInfos list must itself be a serializable List.
 */
package com.yourcompany.yourpublication.model;

import com.backendless.Backendless;
import com.yourcompany.yourpublication.App;
import com.yourcompany.yourpublication.R;

import java.io.Serializable;
import java.util.List;

public class PublicationInfo implements Serializable{

    // Download Status
    public final static int STATUS_NOT_DOWNLOAD = 0;
    public final static int STATUS_CONNECTING = 1;
    public final static int STATUS_CONNECT_ERROR = 2;
    public final static int STATUS_DOWNLOADING = 3;
    public final static int STATUS_PAUSED = 4;
    public final static int STATUS_DOWNLOAD_ERROR = 5;
    public final static int STATUS_COMPLETE = 6;
    /**
     * COMPLETE is shown as "Decompressing", so it sits between the end of the download and READY,
     * whose button reads "Open".
     */
    public final static int STATUS_READY = 7;

    // Variables
    private String publicationObjectId;
    /**
     * Set by callers and returned unchanged; nothing in this class reads it.
     */
    private String downloadPerSize;
    /**
     * Date kept as preformatted text, unlike the Date field on Publication.
     */
    private String publicationDate;
    private String publicationName;
    private Integer publicationPagesCount;
    private Integer publicationSlices;
    private List<SessionInfo> sessionInfos;
    /**
     * Plain int with no range check; this class only stores it.
     */
    private int progress;
    /**
     * Starts at 0, which is STATUS_NOT_DOWNLOAD, so a fresh instance shows "Not Download" and
     * offers "Download"; any code outside 0 to 7 falls into the default branches and looks the
     * same.
     */
    private int status;

    public PublicationInfo(){}

    /**
     * Leaves sessionInfos null, so callers that iterate it must check for null first.
     */
    public PublicationInfo(String publicationObjectId, String publicationDate, String publicationName, Integer publicationPagesCount, Integer publicationSlices ) {
        this.publicationObjectId = publicationObjectId;
        this.publicationDate = publicationDate;
        this.publicationName = publicationName;
        this.publicationPagesCount = publicationPagesCount;
        this.publicationSlices = publicationSlices;
    }

    public PublicationInfo(String publicationObjectId, String publicationDate, String publicationName, Integer publicationPagesCount, Integer publicationSlices, List<SessionInfo> sessionInfos) {
        this.publicationObjectId = publicationObjectId;
        this.publicationDate = publicationDate;
        this.publicationName = publicationName;
        this.publicationPagesCount = publicationPagesCount;
        this.publicationSlices = publicationSlices;
        this.sessionInfos = sessionInfos;
    }

    public String getDownloadPerSize() {
        return downloadPerSize;
    }

    public void setDownloadPerSize(String downloadPerSize) {
        this.downloadPerSize = downloadPerSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public String getPublicationObjectId() {
        return publicationObjectId;
    }

    public void setPublicationObjectId(String publicationObjectId) {
        this.publicationObjectId = publicationObjectId;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }

    public Integer getPublicationPagesCount() {
        return publicationPagesCount;
    }

    public void setPublicationPagesCount(Integer publicationPagesCount) {
        this.publicationPagesCount = publicationPagesCount;
    }

    public Integer getPublicationSlices() {
        return publicationSlices;
    }

    public void setPublicationSlices(Integer publicationSlices) {
        this.publicationSlices = publicationSlices;
    }

    public List<SessionInfo> getSessionInfos() {
        return sessionInfos;
    }

    public void setSessionInfos(List<SessionInfo> sessionInfos) {
        this.sessionInfos = sessionInfos;
    }

    public String getStatusText() {
        String string;
        switch (status) {
            case STATUS_NOT_DOWNLOAD:
                string = "Not Download";
                break;
            case STATUS_CONNECTING:
                string = "Connecting";
                break;
            case STATUS_PAUSED:
                string = "Pause";
                break;
            case STATUS_DOWNLOADING:
                string = "Downloading";
                break;
            case STATUS_DOWNLOAD_ERROR:
                string = "Download Error";
                break;
            case STATUS_CONNECT_ERROR:
                string = "Connect Error";
                break;
            case STATUS_COMPLETE:
                string = "Decompressing";
                break;
            case STATUS_READY:
                string = "Ready";
                break;
            default:
                string = "Not Download";
                break;
        }
        return string;
    }

    public String getButtonText() {
        String string;
        // The caption is the action the button offers in that state: DOWNLOADING (3) gives
        // "Pause", PAUSED (4) gives "Resume", both error states give "Try Again", and CONNECTING
        // and COMPLETE both give "Cancel".
        switch (status) {
            case STATUS_NOT_DOWNLOAD:
                string = "Download";
                break;
            case STATUS_CONNECTING:
                string = "Cancel";
                break;
            case STATUS_CONNECT_ERROR:
                string = "Try Again";
                break;
            case STATUS_DOWNLOADING:
                string = "Pause";
                break;
            case STATUS_DOWNLOAD_ERROR:
                string = "Try Again";
                break;
            case STATUS_PAUSED:
                string = "Resume";
                break;
            case STATUS_COMPLETE:
                string = "Cancel";
                break;
            case STATUS_READY:
                string = "Open";
                break;
            default:
                string = "Download";
                break;
        }
        return string;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The URL is built from Backendless.getUrl(), the app id and secret string resources plus the
     * object id. The cover must therefore be stored as covers/<objectId>.jpg. App.onCreate must
     * already have run, or getContext() returns null.
     */
    public String getCoverImage() {
        return Backendless.getUrl() + "/" + App.getContext().getResources().getString(R.string.backendless_app_id)
                + "/" + App.getContext().getResources().getString(R.string.backendless_secret) + "/files/covers/" + getPublicationObjectId() + ".jpg";
    }

    /**
     * Same base as getCoverImage, but under files/zips with a .zip suffix: object id abc gives
     * .../files/zips/abc.zip, and a null object id puts the text "null" into the path.
     */
    public String getZipURL(){
        return Backendless.getUrl() + "/" + App.getContext().getResources().getString(R.string.backendless_app_id)
                + "/" + App.getContext().getResources().getString(R.string.backendless_secret) + "/files/zips/" + getPublicationObjectId() + ".zip";
    }
}
