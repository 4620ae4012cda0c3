/*
 * Drives the article detail, comments and search screens for a signed-in user, checking what each
 * screen shows and which screen a tap opens. Each test launches its screen with the extra that
 * screen reads (articleId or title) and waits for the adapter that fills in asynchronously. It
 * then follows the started intent to the next activity. The last test checks two early exits in
 * search: a blank query sends nothing, and an offline query still closes its progress dialog.
 */
package com.pelviza.dailynews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.pelviza.dailynews.activities.CommentsActivity;
import com.pelviza.dailynews.activities.NewsDetailActivity;
import com.pelviza.dailynews.activities.SearchableActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class DetailTest extends AppTest {

    /**
     * Runs before every test, so each screen here is opened by a signed-in account.
     */
    @Before
    public void signedIn() throws Exception {
        signIn("detail@example.com");
    }

    @Test
    public void articleDetailShowsTheArticleItsSuggestionsAdsAndCommentsLink() {
        NewsDetailActivity detail = launch(NewsDetailActivity.class,
                new Intent(context(), NewsDetailActivity.class).putExtra("articleId", 4));
        // Waiting for the suggestion adapter keeps the headline, source, ad and count checks below
        // from running before the article has loaded.
        waitUntil(() -> detail.suggestAdapter != null);
        assertEquals("City council approves new riverside park", text(detail, R.id.tv_news_headline));
        assertTrue(text(detail, R.id.tv_news_source).startsWith("News Source: "));
        assertTrue(detail.articleUrl.contains("https://newsapp.example/"));
        assertEquals(2, detail.suggestAdapter.getItemCount());
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.native_banner_ad_container)).getChildCount());
        // The interstitial is checked only through the message it logs under the activity's tag.
        assertTrue(ShadowLog.getLogsForTag("NewsDetailActivity").stream().anyMatch(log -> log.msg.equals("Interstitial ad displayed.")));

        detail.findViewById(R.id.tv_news_comments).performClick();
        CommentsActivity comments = follow(detail, CommentsActivity.class);
        assertEquals("City council approves new riverside park", text(comments, R.id.tv_comment_news_headline));

        // Row 1 must open the article whose id is at index 1 of detail.comments, so the suggestion
        // rows are expected to follow that list; opening it also finishes the current detail
        // screen.
        tapRow(detail.suggestRecyclerView, 1);
        assertEquals(detail.comments.get(1).getId(), follow(detail, NewsDetailActivity.class).getIntent().getIntExtra("articleId", 0));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void commentsScreenShowsTheHeadlineSixCommentsAndABanner() {
        CommentsActivity comments = launch(CommentsActivity.class,
                new Intent(context(), CommentsActivity.class).putExtra("title", "A headline"));
        assertEquals("A headline", text(comments, R.id.tv_comment_news_headline));
        assertEquals(6, comments.commentsAdapter.getItemCount());
        TextView banner = (TextView) ((ViewGroup) comments.findViewById(R.id.banner_container)).getChildAt(0);
        assertEquals("Ad", banner.getText().toString());
    }

    @Test
    public void searchListsMatchingArticlesThatOpenTheDetail() {
        SearchableActivity search = launch(SearchableActivity.class, new Intent(context(), SearchableActivity.class));
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("COMET", true);
        // Submitting a query must show a progress dialog before any reply has filled the list.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> search.adapter != null);
        // Exactly one article matches, with id 9; the query is upper case, so the match is
        // expected not to depend on letter case.
        assertEquals(1, search.adapter.getItemCount());
        tapRow(search.recyclerView, 0);
        assertEquals(9, follow(search, NewsDetailActivity.class).getIntent().getIntExtra("articleId", 0));
    }

    @Test
    public void anEmptySearchSendsNothingAndAnUnreachableOneClosesItsDialog() throws Exception {
        SearchableActivity search = launch(SearchableActivity.class, new Intent(context(), SearchableActivity.class));
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("   ", true);
        assertNull(search.progressDialog);
        assertNull(search.adapter);

        // With the network off, the request fails, but the dialog must still be dismissed while
        // the list stays unset.
        goOffline();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("comet", true);
        waitUntil(() -> !search.progressDialog.isShowing());
        assertNull(search.adapter);
    }
}
