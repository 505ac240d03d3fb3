// Stand-in for Play Core in-app review (not served): ReviewInfo, the token for one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
