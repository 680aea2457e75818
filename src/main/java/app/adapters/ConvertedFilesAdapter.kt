/*
 * Shows converted files as rows with name, date and size, and passes taps on a row, its share and
 * delete icons and long presses to the OnConvertedFilesItemClick listener with the row's position
 * and model. Rows read straight from the list the caller passed in. The selectionMode flag is
 * shared by all rows and only read when a row is bound, so rows already on screen keep their old
 * look until they are bound again, for example after notifyDataSetChanged.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privitra.binfileviewer.datalayers.model.ModelConvertedFiles
import app.binding.ItemConvertedFilesBinding
import app.interfaces.OnConvertedFilesItemClick

class ConvertedFilesAdapter(private val lstConvertedFiles: ArrayList<ModelConvertedFiles>,
                            private val onConvertedFilesItemClick: OnConvertedFilesItemClick,
                            ) :
    RecyclerView.Adapter<ConvertedFilesAdapter.ConvertedFilesViewHolder>() {

    /**
     * One flag for the whole list: true shows the checkboxes and hides both action icons. It is
     * set by a long press on any row or by setSelectionMode.
     */
    private var selectionMode: Boolean=false

    class ConvertedFilesViewHolder(
        val binding: ItemConvertedFilesBinding) : RecyclerView.ViewHolder(binding.root)
    {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConvertedFilesViewHolder {
        val from = LayoutInflater.from(parent.context)
        return ConvertedFilesViewHolder(ItemConvertedFilesBinding.inflate(from, parent, false))
    }

    override fun getItemCount(): Int {
        return lstConvertedFiles.size
    }

    override fun onBindViewHolder(holder: ConvertedFilesViewHolder, position: Int) {
        val modelConvertedFiles = lstConvertedFiles[position]
        holder.binding.tvFileName.text = modelConvertedFiles.name
        holder.binding.tvFileDate.text = modelConvertedFiles.date
        holder.binding.tvFileSize.text = modelConvertedFiles.size

        if (selectionMode) {
            holder.binding.cbSelect.visibility = View.VISIBLE
            // INVISIBLE keeps the icons' space in the row layout, while the checkbox uses GONE so
            // it takes no space outside selection mode.
            holder.binding.ivPrimaryAction.visibility = View.INVISIBLE
            holder.binding.ivSecondaryAction.visibility = View.INVISIBLE
        } else {
            holder.binding.cbSelect.visibility = View.GONE
            holder.binding.ivPrimaryAction.visibility = View.VISIBLE
            holder.binding.ivSecondaryAction.visibility = View.VISIBLE
        }
        // Set on every bind, because a recycled holder would otherwise keep the tick of the row it
        // showed before.
        holder.binding.cbSelect.isChecked=modelConvertedFiles.isSelected

        // Listeners are set again on each bind and capture this bind's position and model, so a
        // recycled holder reports the row it now shows.
        holder.binding.ivPrimaryAction.setOnClickListener {
            onConvertedFilesItemClick.onShare(position, modelConvertedFiles)
        }
        holder.binding.ivSecondaryAction.setOnClickListener {
            onConvertedFilesItemClick.onDelete(position, modelConvertedFiles)
        }
        // A long press switches the list into selection mode
        holder.itemView.setOnLongClickListener {
            selectionMode = true
            onConvertedFilesItemClick.onItemLongPress(position, modelConvertedFiles)
            // Returning true consumes the long press, so the row's click listener does not also
            // fire for it.
            true
        }

        holder.itemView.setOnClickListener {
            onConvertedFilesItemClick.onRowClick(position, modelConvertedFiles)
        }

    }

    /**
     * Only changes the flag; visible rows take the new look when they are bound again.
     */
    fun setSelectionMode(enabled: Boolean) {
        selectionMode = enabled
    }

}
