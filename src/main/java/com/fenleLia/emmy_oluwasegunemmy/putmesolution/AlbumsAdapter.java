/*
 * Feeds a RecyclerView with album cards built from a list of Album objects. onCreateViewHolder
 * inflates album_card, and MyViewHolder looks up the card's views once. onBindViewHolder fills in
 * the title, the count and a cover loaded with Glide for one position, then wires two clicks. A
 * tap on the cover picks one of ten display methods by matching the album's thumbnail resource id,
 * and each of those starts an activity through the stored context. A tap on the overflow icon
 * opens a popup menu whose items MyMenuItemClickListener handles.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.List;

public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.MyViewHolder> {

    /**
     * This context is used for Glide, the popup menu, the toasts and every startActivity call.
     */
    private Context mContext;
    /**
     * The list is stored as given and read by both getItemCount and onBindViewHolder, so a change
     * to it shows up only after the adapter is notified.
     */
    private List<Album> albumList;

    /**
     * Caches the card's views so that a recycled card skips the findViewById lookups on later
     * binds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;
        public RelativeLayout mytem2;


        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            count = view.findViewById(R.id.count);
            thumbnail = view.findViewById(R.id.thumbnail);
            overflow = view.findViewById(R.id.overflow);
            mytem2 = view.findViewById(R.id.mytem2);

        }
    }


    public AlbumsAdapter(Context mContext, List<Album> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the returned view itself; parent is
        // passed only so the card takes its layout params from it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // album is final so the click listener below can capture it; because the listeners are set
        // again on every bind, a recycled card always acts on the album now at its position.
        final Album album = albumList.get(position);
        holder.title.setText(album.getName());
        holder.count.setText(album.getNumOfSubjects());

        // loading album cover using Glide library
         Glide.with(mContext).load(album.getThumbnail()).into(holder.thumbnail);

        /**
         * Click event for all items of recycler view
         * */
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {

            // The order matters: indexes 0 to 9 map in turn to the ten display calls below, so for
            // example a cover of album3 reaches displayOAU.
            final int[] covers = {R.drawable.album1, R.drawable.album2, R.drawable.album3, R.drawable.album4, R.drawable.album5, R.drawable.album6, R.drawable.album7, R.drawable.album8, R.drawable.album9, R.drawable.album10};

            // Matching is by int equality of drawable resource ids; a thumbnail that is none of
            // the ten falls through every branch, and the tap does nothing.
            if (album.getThumbnail() == covers[0]) {

                 displayUnilorin();

             } else if (album.getThumbnail() == covers[1]) {

                             displayUnilag();

             } else if (album.getThumbnail() == covers[2]) {

                                displayOAU();

             } else if (album.getThumbnail() == covers[3]) {


                    displayUI();

                } else if (album.getThumbnail() == covers[4]) {


                    displayLAUTECH();

                } else if (album.getThumbnail() == covers[5]) {


                    displayFUTA();

                } else if (album.getThumbnail() == covers[6]) {


                    displayFUOYE();
                } else if (album.getThumbnail() == covers[7]) {

                    displayUNIPORT();

                } else if (album.getThumbnail() == covers[8]) {


                 displayUNN();
                } else if (album.getThumbnail() == covers[9]) {

                    displayABU();

                }

            }
        });

        // The overflow icon itself is passed so that the popup is anchored to it.
        holder.overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupMenu(holder.overflow);
            }
        });
    }

    /**
     * Shows the card's menu, handled by MyMenuItemClickListener.
     */
    private void showPopupMenu(View view) {
        PopupMenu popup = new PopupMenu(mContext, view);
        popup.getMenuInflater().inflate(R.menu.menu_album, popup.getMenu());
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener());
        popup.show();
    }


    /**
     * Each display method builds an explicit Intent for Choose_Subject_Ilorin and starts it from
     * mContext, so all ten covers open that same screen.
     */
    public void displayUnilorin() {
        Intent intent = new Intent(mContext, Choose_Subject_Ilorin.class);
        mContext.startActivity(intent);
    }
    public void displayUnilag(){
        Intent intent = new Intent(mContext, Choose_Subject_Ilorin.class);
        mContext.startActivity(intent);

    }

    public void displayOAU() {
        Intent intent = new Intent(mContext, Choose_Subject_Ilorin.class);
        mContext.startActivity(intent);
    }

    public void displayUI() {
        Intent intent = new Intent(mContext, Choose_Subject_Ilorin.class);
        mContext.startActivity(intent);
    }

    public void displayLAUTECH() {
        Intent intent = new Intent(mContext, Choose_Subject_Ilorin.class);
        mContext.startActivity(intent);
    }

    public void displayFUTA() {
        Intent intent = new Intent(mContext, Choose_Subject_Ilorin.class);
        mContext.startActivity(intent);
    }

    public void displayFUOYE() {
        Intent intent = new Intent(mContext, Choose_Subject_Ilorin.class);
        mContext.startActivity(intent);
    }

    public void displayUNIPORT() {
        Intent intent = new Intent(mContext, Choose_Subject_Ilorin.class);
        mContext.startActivity(intent);
    }

    public void displayUNN() {
        Intent intent = new Intent(mContext, Choose_Subject_Ilorin.class);
        mContext.startActivity(intent);
    }

    public void displayABU() {
        Intent intent = new Intent(mContext, Choose_Subject_Ilorin.class);
        mContext.startActivity(intent);
    }




    @Override
    public int getItemCount() {
        return albumList.size();
    }

    /**
     * Click listener for popup menu items
     */
    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        public MyMenuItemClickListener() {
        }

        /**
         * Returning true tells PopupMenu the item was handled; add_favourite and play_next return
         * true, while Buy_now shows its toast and returns false, like any unlisted id.
         */
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.action_add_favourite:
                    return true;
                case R.id.action_play_next:
                    Toast.makeText(mContext, "Play next", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.action_Buy_now:
                    Toast.makeText(mContext, "Item Purchased Successfully", Toast.LENGTH_SHORT).show();
                    return false;
                default:
            }
            return false;
        }
    }
}
