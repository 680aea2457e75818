/*
 * Shows recent files with the same row layout as the converted-files list, adding a type icon
 * chosen from the path. Share, delete, click and long-press events go to ItemActionListener with
 * the row's position and model. As in the converted-files adapter, one selectionMode flag covers
 * all rows: a long press or setSelectionMode changes it, and rows on screen only reflect it once
 * they are bound again.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privitra.binfileviewer.R
import com.privitra.binfileviewer.datalayers.model.ModelRecentFiles
import app.binding.ItemConvertedFilesBinding
import app.interfaces.ItemActionListener
import app.ui.isApkFile
import app.ui.isAudioFile
import app.ui.isImageFile
import app.ui.isPdfFile
import app.ui.isVideoFile

class RecentFilesAdapter(private val context: Context,
                         private val lstRecentFiles: ArrayList<ModelRecentFiles>,
                         private val onRecentFilesItemClick: ItemActionListener,
) :
    RecyclerView.Adapter<RecentFilesAdapter.RecentFilesViewHolder>() {

    /**
     * Shared by all rows. When true, the checkbox is shown and both action icons are hidden.
     */
    private var selectionMode: Boolean = false
    class RecentFilesViewHolder(val binding: ItemConvertedFilesBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentFilesViewHolder {
        val from = LayoutInflater.from(parent.context)
        return RecentFilesViewHolder(ItemConvertedFilesBinding.inflate(from, parent, false))
    }

    override fun getItemCount(): Int {
        return lstRecentFiles.size
    }


    /**
     * Every view property and listener is set on each bind, so nothing from the row a recycled
     * holder showed before carries over.
     */
    override fun onBindViewHolder(holder: RecentFilesViewHolder, position: Int) {
        val modelRecentFiles = lstRecentFiles[position]

        holder.binding.tvFileName.text = modelRecentFiles.name
        holder.binding.tvFileDate.text = modelRecentFiles.date
        holder.binding.tvFileSize.text = modelRecentFiles.fileSize
        // The checks run in order and the first match picks the icon. A path accepted by both
        // isImageFile and isPdfFile would get ic_image. A path that matches none gets ic_file.
        if (isImageFile(modelRecentFiles.path)) {
            holder.binding.ivFileIcon.setImageResource(R.drawable.ic_image)
        } else if (isVideoFile(modelRecentFiles.path)) {
            holder.binding.ivFileIcon.setImageResource(R.drawable.ic_video)
        } else if (isAudioFile(modelRecentFiles.path)) {
            holder.binding.ivFileIcon.setImageResource(R.drawable.ic_music)
        } else if (isApkFile(modelRecentFiles.path)) {
            holder.binding.ivFileIcon.setImageResource(R.drawable.ic_apk)
        } else if (isPdfFile(modelRecentFiles.path)) {
            holder.binding.ivFileIcon.setImageResource(R.drawable.ic_pdf)
        } else {
            holder.binding.ivFileIcon.setImageResource(R.drawable.ic_file)
        }

        if (selectionMode) {
            holder.binding.cbSelect.visibility = View.VISIBLE
            // INVISIBLE keeps the space of the hidden icons, so the row layout does not shift when
            // selection mode toggles.
            holder.binding.ivPrimaryAction.visibility = View.INVISIBLE
            holder.binding.ivSecondaryAction.visibility = View.INVISIBLE
        } else {
            holder.binding.cbSelect.visibility = View.GONE
            holder.binding.ivPrimaryAction.visibility = View.VISIBLE
            holder.binding.ivSecondaryAction.visibility = View.VISIBLE
        }
        // The tick comes from the model's isSelected on every bind, so it survives scrolling and
        // recycling.
        holder.binding.cbSelect.isChecked=modelRecentFiles.isSelected

        holder.binding.ivPrimaryAction.setOnClickListener {
            onRecentFilesItemClick.onItemShare(position,modelRecentFiles)
        }
        holder.binding.ivSecondaryAction.setOnClickListener {
            // This only reports the request to the listener. The list and the file are left
            // untouched here.
            onRecentFilesItemClick.onItemDeleteRequested(position,modelRecentFiles)

        }
        // A long press switches the list into selection mode
        holder.itemView.setOnLongClickListener {
            selectionMode = true
            onRecentFilesItemClick.onItemLongClick(position,modelRecentFiles)
            // Returning true consumes the long press, so onItemClick is not also sent for the same
            // gesture.
            true
        }
        holder.itemView.setOnClickListener {
            onRecentFilesItemClick.onItemClick(position,modelRecentFiles)

        }

    }

    /**
     * Only changes the flag. The caller has to rebind rows, for example with notifyDataSetChanged,
     * for the checkboxes to appear or disappear.
     */
    fun setSelectionMode(enabled: Boolean) {
        selectionMode = enabled
    }
}
