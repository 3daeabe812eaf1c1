package app.launch;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dto.TicketHolder;
import app.network.ApiResponse;
import retrofit2.Call;

/**
 * A ticket form's attachment queue (ImageUploadController2) that also holds the ticket completion
 * call made once a reply is posted.
 */
public class TicketManager extends ImageUploadController2 {

    public Call<ApiResponse<TicketHolder>> completeCall;

    public TicketManager(FragmentActivity activity, RecyclerView recyclerView, UploadListener listener) {
        super(activity, recyclerView, listener);
    }
}
