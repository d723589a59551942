/*
 * Shows the twelve astrological signs as a fixed list of cards and keeps one of them selected.
 * Each card's list position maps to a sign id of position plus one, and binding colours the card
 * according to whether that id matches selectedAstroId. A click on a card moves the selection,
 * asks RecyclerView to redraw the old and new cards, and then reports the new id to the caller.
 * The companion object maps the same ids to icon drawables and can be used without an adapter
 * instance.
 */
package com.sollevio.chinesealmanc.ui.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.sollevio.chinesealmanc.R
import com.sollevio.chinesealmanc.utils.AstroUtil

class AstroSignAdapter(
    private val context: Context,
    private var selectedAstroId: Int,
    private val onAstroSignSelected: (Int) -> Unit
) : RecyclerView.Adapter<AstroSignAdapter.AstroSignViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AstroSignViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_astro_sign, parent, false)
        return AstroSignViewHolder(view)
    }

    override fun onBindViewHolder(holder: AstroSignViewHolder, position: Int) {
        // Ids are 1-based, so position 0 is id 1 (ic_aries) and position 11 is id 12 (ic_pisces).
        val astroId = position + 1
        val astroName = AstroUtil.getAstroNameById(astroId)

        holder.iconView.setImageResource(getAstroIconResource(astroId))
        holder.nameView.text = astroName

        // Both branches set all three views because holders are recycled. Without
        // clearColorFilter, a holder last bound as the selected card would keep its white icon
        // tint on an unselected card.
        if (astroId == selectedAstroId) {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.primary))
            holder.nameView.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            holder.iconView.setColorFilter(ContextCompat.getColor(context, android.R.color.white))
        } else {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
            holder.iconView.clearColorFilter()
        }

        // The listener captures this bind's astroId, so it is set again on every bind and always
        // reports the sign now shown by the holder.
        holder.cardView.setOnClickListener {
            val previousSelected = selectedAstroId
            selectedAstroId = astroId

            // Ids convert back to positions by subtracting one, so both the old card and the new
            // card are rebound and repainted with the correct colours.
            notifyItemChanged(previousSelected - 1)
            notifyItemChanged(selectedAstroId - 1)

            // The callback runs after the redraw is requested, so the caller sees the new
            // selection already stored in selectedAstroId.
            onAstroSignSelected(astroId)
        }
    }

    companion object {
        /**
         * Ids 1 to 12 each have their own icon. Any other id, such as 0 or 13, falls back to
         * ic_star.
         */
        fun getAstroIconResource(astroId: Int): Int {
            return when (astroId) {
                1 -> R.drawable.ic_aries
                2 -> R.drawable.ic_taurus
                3 -> R.drawable.ic_gemini
                4 -> R.drawable.ic_cancer
                5 -> R.drawable.ic_leo
                6 -> R.drawable.ic_virgo
                7 -> R.drawable.ic_libra
                8 -> R.drawable.ic_scorpio
                9 -> R.drawable.ic_sagittarius
                10 -> R.drawable.ic_capricorn
                11 -> R.drawable.ic_aquarius
                12 -> R.drawable.ic_pisces
                else -> R.drawable.ic_star
            }
        }
    }

    /**
     * The count is fixed at 12 to match the ids 1 to 12 that onBindViewHolder produces from
     * positions 0 to 11.
     */
    override fun getItemCount(): Int = 12

    class AstroSignViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView = view.findViewById(R.id.card_astro_sign)
        val iconView: ImageView = view.findViewById(R.id.img_astro_icon)
        val nameView: TextView = view.findViewById(R.id.txt_astro_name)
    }
}
