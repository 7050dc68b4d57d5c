package com.solrevo.aladdin.ui.feedback;

/**
 * Empty concrete subclass of FeedBackContract.Presenter with no members.
 */
public class FeedBackPresenter extends FeedBackContract.Presenter{

}
