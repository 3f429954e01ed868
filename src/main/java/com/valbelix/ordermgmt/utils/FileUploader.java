package com.valbelix.ordermgmt.utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Files picked for the next upload. The state is static, so every instance (including the ones
 * CacheUtils hands out) sees the same files until resetAll.
 */
public class FileUploader {

    private static File custProfileImg;
    private static File custFeedbackImg;
    private static File userProfileImgFile;
    private static ArrayList<File> feedbackImages = new ArrayList<>();

    public void resetAll() {
        custProfileImg = null;
        custFeedbackImg = null;
        userProfileImgFile = null;
        feedbackImages = new ArrayList<>();
    }

    public File getCustProfileImg() { return custProfileImg; }

    public void setCustProfileImg(File file) { custProfileImg = file; }

    public File getCustFeedbackImg() { return custFeedbackImg; }

    public void setCustFeedbackImg(File file) { custFeedbackImg = file; }

    public File getUserProfileImgFile() { return userProfileImgFile; }

    public void setUserProfileImgFile(File file) { userProfileImgFile = file; }

    public ArrayList<File> getFeedbackImages() { return feedbackImages; }

    public void setFeedbackImages(ArrayList<File> files) { feedbackImages = files; }
}
