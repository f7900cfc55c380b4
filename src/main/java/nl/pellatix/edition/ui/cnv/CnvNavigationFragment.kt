/*
 * Shows the pages as a two-column grid of thumbnails in a bottom sheet and reports the tapped page
 * number to the host. Callers build the arguments with createArgs. onCreate reads the item list
 * and the selected index from them, and onCreateView passes both to the adapter. The adapter then
 * calls onThumbnailItemClicked, which forwards the page number to the host's listener and closes
 * the sheet. The host hears about taps only if the Context this fragment attaches to implements
 * CnvNavigationItemClickListener.
 */
package nl.pellatix.edition.ui.cnv

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nl.pellatix.domain.cnv.pdf.data.enity.CnvNavigationItem
import nl.pellatix.edition.R
import nl.pellatix.edition.component.toolbar.ui.Toolbar
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.edition.databinding.FragmentCnvNavigationBinding

class CnvNavigationFragment : BottomSheetDialogFragment(),
    CnvNavigationItemCallback {

    private var cnvNavigationItemClickListener: CnvNavigationItemClickListener? = null
    private lateinit var cnvNavigationItems: List<CnvNavigationItem>
    private var selectedItem: Int = 0
    private lateinit var binding: FragmentCnvNavigationBinding
    private lateinit var adapter: CnvNavigationAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host doesn't implement the listener, this stays null, so a tap still closes the
        // sheet but reports no page.
        cnvNavigationItemClickListener = context as? CnvNavigationItemClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cnvNavigationItems = arguments
            ?.getParcelableArrayList(KEY_CNV_NAVIGATION_ITEMS)!!
        // getInt gives 0 for a missing key, so this !! fails only when there is no arguments
        // Bundle at all, while the list read above fails on a missing key too.
        selectedItem = arguments?.getInt(KEY_SELECTED_ITEM)!!
        setStyle(
            STYLE_NORMAL,
            R.style.RoundedBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The behavior is set up in the show listener because the bottom sheet container can be
        // looked up only once the dialog is showing.
        dialog.setOnShowListener { di: DialogInterface ->
            val d = di as BottomSheetDialog
            val bottomSheet =
                d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.skipCollapsed = true
            behavior.isHideable = true
            behavior.peekHeight = 0
            // With no peek height and fit-to-contents off, the sheet opens straight to expanded,
            // 60 pixels below the top, and hiding it skips the collapsed state.
            behavior.isFitToContents = false
            behavior.expandedOffset = 60
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCnvNavigationBinding.inflate(inflater, container, false)

        adapter = CnvNavigationAdapter(
            viewLifecycleOwner,
            this@CnvNavigationFragment
        )
        adapter.setData(cnvNavigationItems)
        adapter.setSelectedItem(selectedItem)
        binding.recyclerViewCnvNavigationItemPages.adapter = adapter
        binding.recyclerViewCnvNavigationItemPages.layoutManager =
            GridLayoutManager(requireContext(), 2)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarCnvNavigationFragmentToolbar.setContent {
            Toolbar(
                ToolbarViewData(
                    toolbarNavigation = ToolbarViewData.ToolbarNavigation.Close,
                    content = ToolbarViewData.Content.Title(getString(R.string.Eom_cnv_thumbnailOverview_title))
                ),
                onNavigationClick = {
                    dismiss()
                }
            )
        }

        // Scrolls to one past the selected index. For example, a selectedItem of 4 asks the grid
        // to show position 5.
        binding.recyclerViewCnvNavigationItemPages.scrollToPosition(selectedItem + 1)
    }

    /**
     * Called by the adapter with the tapped page number, which is forwarded to the host before the
     * sheet is dismissed.
     */
    override fun onThumbnailItemClicked(pageNumber: Int) {
        cnvNavigationItemClickListener?.onItemClicked(pageNumber)
        dismiss()
    }

    companion object {

        private const val KEY_CNV_NAVIGATION_ITEMS = "KEY_CNV_NAVIGATION_ITEMS"
        private const val KEY_SELECTED_ITEM = "KEY_SELECTED_ITEM"

        /**
         * Builds the Bundle that onCreate expects. The list and currentItem are read back there
         * under the same two keys.
         */
        fun createArgs(
            cnvNavigationItems: List<CnvNavigationItem>,
            currentItem: Int
        ): Bundle = bundleOf(
            KEY_CNV_NAVIGATION_ITEMS to cnvNavigationItems,
            KEY_SELECTED_ITEM to currentItem
        )
    }
}
