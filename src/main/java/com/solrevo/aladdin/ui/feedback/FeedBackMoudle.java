package com.solrevo.aladdin.ui.feedback;

/**
 * Empty implementation of FeedBackContract.Moudle with no members.
 */
public class FeedBackMoudle implements FeedBackContract.Moudle {

}
