/*
 * Lists the entries of a folder, both files and subfolders, as rows with a name, item count and
 * date. The icon is picked from the entry's path, and a directory indicator is shown or hidden by
 * checking the path on disk. Every row tap goes to OnDirectoryItemClick with the position and
 * model. There is no selection state, so each bind depends only on the model at that position.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privitra.binfileviewer.R
import com.privitra.binfileviewer.datalayers.model.ModelDirectories
import app.binding.ItemFileManagerBinding
import app.interfaces.OnDirectoryItemClick
import app.ui.isImageFile
import app.ui.isVideoFile
import java.io.File

class DirectoriesAdapter(
    private val context: Context,
    private val lstDirectories: ArrayList<ModelDirectories>,
    private val onItemClick: OnDirectoryItemClick
) : RecyclerView.Adapter<DirectoriesAdapter.DirectoriesViewHolder>() {

    class DirectoriesViewHolder(val binding: ItemFileManagerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectoriesViewHolder {
        val from = LayoutInflater.from(parent.context)
        return DirectoriesViewHolder(ItemFileManagerBinding.inflate(from, parent, false))
    }

    override fun getItemCount(): Int {
        return lstDirectories.size
    }

    override fun onBindViewHolder(holder: DirectoriesViewHolder, position: Int) {
        val modelDirectories = lstDirectories[position]
        holder.binding.tvFolderName.text = modelDirectories.folderName
        holder.binding.tvItems.text = modelDirectories.items
        holder.binding.tvDate.text = modelDirectories.date
        // The first matching check wins: a path that isImageFile accepts gets ic_image whatever
        // the model's icon field holds. Only paths that match neither check, folders included, use
        // the model's own icon resource id.
        if (isImageFile(modelDirectories.path)) {
            holder.binding.ivIcon.setImageResource(R.drawable.ic_image)
        } else if (isVideoFile(modelDirectories.path)) {
            holder.binding.ivIcon.setImageResource(R.drawable.ic_video)
        } else {
            holder.binding.ivIcon.setImageResource(modelDirectories.icon)
        }

        // Captures the position and model of this bind, so a recycled holder reports the entry it
        // currently shows.
        holder.itemView.setOnClickListener {
            onItemClick.onDirectoryClicked(position, modelDirectories)
        }
        // The indicator is only shown for folders
        if (File(modelDirectories.path).isFile) {
            holder.binding.ivDirectoryIndicator.visibility = View.GONE
        } else {
            holder.binding.ivDirectoryIndicator.visibility = View.VISIBLE
        }
    }


}
