// Stand-in for the store's in-app review: no store is here, so the flow ends as a store's does
// when it shows nothing: the request succeeds with a ReviewInfo and the launch completes.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager
{
    public Task<ReviewInfo> requestReviewFlow()
    {
        return new Task<>(true, new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo)
    {
        return new Task<>(true, null);
    }
}
