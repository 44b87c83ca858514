/*
 * Shows a list of Tracks in a RecyclerView, one inflated row per item, with a label and lock and
 * check icons set from each track's blocked and checked flags. The whole list is swapped in
 * through refreshSongs, and getTrack maps a row position back to its track. Taps and long presses
 * are passed to optional listeners, which do nothing while unset.
 */
package com.welnerio.BassMeter.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnerio.BassMeter.R
import com.welnerio.BassMeter.db.Tracks

class TrackAdapter : RecyclerView.Adapter<TrackAdapter.TrackAdapterViewHolder>() {
    var tracks: List<Tracks> = ArrayList()
    var trackListiner: TrackAdapter.SetOnTrackListener? = null
    var trackLongClickListener: TrackAdapter.SetOnLongTrackListener? = null

    interface SetOnTrackListener {
        fun onTrackClick(position: Int, holder: TrackAdapter.TrackAdapterViewHolder)
    }

    interface SetOnLongTrackListener {
        fun onLongTrackClick(holder: TrackAdapter.TrackAdapterViewHolder)
    }

    /**
     * Replaces the list reference and redraws every row, because no per-item change is reported.
     */
    fun refreshSongs(tracks: List<Tracks>) {
        this.tracks = tracks
        notifyDataSetChanged()
    }

    fun getTrack(pos: Int): Tracks = tracks[pos]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackAdapterViewHolder {
        // Crea una nueva vista cargando el diseño (item) que cree antes
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_track_adapter, parent, false)
        return TrackAdapterViewHolder(view)
    }

    override fun onBindViewHolder(holder: TrackAdapterViewHolder, position: Int) {
        // Enlaza los datos que se le mandan a los elementos de la vista
        val track: Tracks = tracks[position]
        holder.trackLabel.text = track.trackName

        // The lock icon shows exactly when the track is blocked.
        if ( ! track.blocked) {
            holder.locked.visibility = View.INVISIBLE

        } else {
            holder.locked.visibility = View.VISIBLE
           }

        // The check mark needs checked and not blocked; for example, a track that is checked and
        // blocked shows the lock and hides the mark.
        if (track.checked && ! track.blocked) {
            holder.locked.visibility = View.INVISIBLE

            holder.checkedMark.visibility = View.VISIBLE
        }else{
            holder.checkedMark.visibility = View.INVISIBLE

          }
        holder.itemView.setOnClickListener {
            trackListiner?.onTrackClick(position, holder)
        }
        // Returns the view's clickable flag as the consumed result; setOnClickListener above makes
        // the view clickable, so the long press is consumed.
        holder.itemView.setOnLongClickListener {
            trackLongClickListener?.onLongTrackClick(holder)
            it.isClickable
        }
    }

    override fun getItemCount(): Int = tracks.size

    // La clase ViewHolder sirve para almacenar las referencias a las vistas de los nuevos objetos
    class TrackAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val trackLabel: TextView = itemView.findViewById(R.id.item_track_label)
        val locked: ImageView = itemView.findViewById(R.id.locked_image)
        val checkedMark: ImageView = itemView.findViewById(R.id.cheked_mark)
    }
}
