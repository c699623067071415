/*
 * Shows the server's music list and opens the player on the tapped row. onCreateView inflates the
 * layout, wires the RecyclerView to the inner adapter and starts fetchAllData; when the reply
 * arrives, the musics field is replaced and the adapter is told to redraw. The adapter reads
 * musics on every call, so the field is the one state the list and openPlayer share. A tap hands
 * that list and the row's index to the player service and to BaseActivity's static fields, then
 * starts MusicPlayActivity.
 */
package com.jaldemex.life_sound.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jaldemex.life_sound.R;
import com.jaldemex.life_sound.activity.MusicPlayActivity;
import com.jaldemex.life_sound.base.BaseActivity;
import com.jaldemex.life_sound.base.BaseFragment;
import com.jaldemex.life_sound.databinding.FragmentHomeBinding;
import com.jaldemex.life_sound.databinding.ItemHomepageMusicBinding;
import com.jaldemex.life_sound.modal.GetAllData;
import com.jaldemex.life_sound.retrofit.RetrofitClient;
import com.jaldemex.life_sound.utils.Global;
import com.jaldemex.life_sound.utils.player.OnlinePlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    /**
     * Set in onCreateView; onResume uses it and assumes the view has already been created.
     */
    FragmentHomeBinding binding;
    /**
     * Holds the fetch subscription made in onCreateView.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Starts empty so the adapter reports zero rows until the fetch succeeds, then is replaced by
     * the server's list rather than copied into.
     */
    List<GetAllData.MusicsItem> musics = new ArrayList<>();
    MusicAdapter adapter = new MusicAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // clipToPadding false lets rows scroll through the bottom padding set in onResume instead
        // of being cut off above it.
        binding.rvMusic.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvMusic.setAdapter(adapter);
        binding.rvMusic.setClipToPadding(false);
        // The request runs on the IO scheduler and the callback on the main thread, which
        // notifyDataSetChanged needs.
        disposable.add(RetrofitClient.getService().fetchAllData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe((data, throwable) -> {
                    // On an error, data is null; in that case, or when the reply has no musics
                    // array, the list and adapter are left unchanged.
                    if (data != null && data.getMusics() != null) {
                        musics = data.getMusics();
                        adapter.notifyDataSetChanged();
                    }
                }));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume from Global.paddingBottom, 200 pixels unless other code changes
        // it, keeping the last rows clear of the player bar.
        binding.rvMusic.setPadding(0, 0, 0, Global.paddingBottom);
    }

    /**
     * Requires the host activity to be a BaseActivity whose playerService is set, or the cast or
     * the call fails. The list and position go both to the online player and to static fields, and
     * the chosen item travels as JSON under the "player_data" extra.
     */
    private void openPlayer(int position) {
        OnlinePlayer onlinePlayer = ((BaseActivity) getActivity()).playerService.getOnlinePlayer();
        onlinePlayer.setDummySongsItems(musics);
        onlinePlayer.setDummyPosition(position);
        BaseActivity.songsItems = musics;
        BaseActivity.currentPositionOfPlayer = position;
        startActivity(new Intent(getActivity(), MusicPlayActivity.class)
                .putExtra("player_data", new Gson().toJson(musics.get(position))));
    }

    class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final ItemHomepageMusicBinding binding;

            Holder(ItemHomepageMusicBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_homepage_music, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Each item needs a non-null category, or getTitle on it throws.
            GetAllData.MusicsItem item = musics.get(position);
            holder.binding.tvTitle.setText(item.getTitle());
            holder.binding.tvCatTitle.setText(item.getCategory().getTitle());
            // Opens the player at the index this holder was bound for.
            holder.itemView.setOnClickListener(v -> openPlayer(position));
        }

        @Override
        public int getItemCount() {
            // Counts whatever list musics refers to now, so replacing the field and calling
            // notifyDataSetChanged is enough to refresh.
            return musics.size();
        }
    }
}
