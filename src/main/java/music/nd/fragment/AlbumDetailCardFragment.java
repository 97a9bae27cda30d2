/*
 * Shows an album's cards in a vertical RecyclerView: newInstance stores the list in the arguments
 * under "listCard", and onViewCreated reads it back and builds a CardAdapter with the host
 * activity and this fragment. The binding lives only between onCreateView and onDestroyView.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import music.nd.adapter.CardAdapter;
import music.nd.databinding.FragmentAlbumDetailCardBinding;
import music.nd.models.Card;

/**
 * Card-list tab of the album detail screen: every card of the album, banners included, in a
 * vertical list.
 */
public class AlbumDetailCardFragment extends Fragment {
    /**
     * Set in onAttach only when the context is an Activity; it is then the context for the layout
     * manager and the adapter.
     */
    private Activity activity;
    private FragmentAlbumDetailCardBinding binding;
    private ArrayList<Card> listCard;

    public AlbumDetailCardFragment() {
        // Required empty public constructor
    }

    /**
     * The cards travel in the arguments so a system-recreated fragment gets the same data.
     */
    public static Fragment newInstance(ArrayList<Card> listCard) {
        Bundle bundle = new Bundle();
        // This key must match the one read in onViewCreated.
        bundle.putParcelableArrayList("listCard", listCard);
        Fragment fragment = new AlbumDetailCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAlbumDetailCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assumes creation through newInstance: without arguments, getArguments returns null and
        // this line throws.
        listCard = getArguments().getParcelableArrayList("listCard");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(new CardAdapter(activity, listCard, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped to avoid holding the old
        // views.
        binding = null;
    }
}
