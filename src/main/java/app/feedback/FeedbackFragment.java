package app.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import app.api.ApiResult;
import app.net.ApiClient;
import app.photo.BaseFragment2;

import ru.zendavex.app.R;
import ru.zendavex.utill.LPAsyncTask;

/**
 * Feedback on the app, opened from the profile, the settings and the dating cards: a rating of one
 * to five stars and a comment, sent as a review (a-review). Send stays off until a star is chosen;
 * a sent review closes the screen, a refused one shows the server's message.
 */
public class FeedbackFragment extends BaseFragment2 {

    @Override
    public String getTitle() {
        return getActivity() != null ? getString(R.string.str_my_profile_feedback_title) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        RatingBar rating = rootView.findViewById(R.id.feedback_rating);
        EditText comment = rootView.findViewById(R.id.feedback_comment);
        View send = rootView.findViewById(R.id.btn_send_feedback);
        send.setEnabled(false);
        rating.setOnRatingBarChangeListener((bar, value, fromUser) -> send.setEnabled(value >= 1));
        send.setOnClickListener(v -> {
            send.setEnabled(false);
            send((int) rating.getRating(), comment.getText().toString().trim(), send);
        });
        return rootView;
    }

    private void send(int score, String comment, View send) {
        new LPAsyncTask<Void, Void, ApiResult>(getActivity()) {
            @Override
            protected ApiResult doInBackground(Void... voids) {
                return ApiClient.getInstance().sendReview(score, comment);
            }

            @Override
            protected void onPostExecute(ApiResult result) {
                super.onPostExecute(result);
                if (result.success) {
                    Toast.makeText(context, R.string.str_feedback_sent, Toast.LENGTH_SHORT).show();
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                } else {
                    send.setEnabled(true);
                    Toast.makeText(context, result.message, Toast.LENGTH_LONG).show();
                }
            }
        }.executeInThreadPool();
    }
}
