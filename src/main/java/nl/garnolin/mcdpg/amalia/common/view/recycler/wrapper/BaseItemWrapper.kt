package nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper

import androidx.databinding.ViewDataBinding
import java.io.Serializable

/**
 * Base item wrapper
 */
public abstract class BaseItemWrapper<Binding : ViewDataBinding>(
    private val layoutId: Int,
    public val span: Int
) : Serializable {

    /**
     * Item layout id
     */
    public open val layout: Int
        get() = layoutId

    /**
     * Binds generic
     */
    public lateinit var B: Binding

    /**
     * While true, contentId and contentHash yield an empty string instead of calling the subclass
     * implementations; populate always clears it.
     */
    private var invalid = false

    /**
     * Returns true if this wrapper has been populated with a reference to a binding
     */
    private var populated = false

    /**
     * Returns a unique identifier for the item wrapped by this wrapper. If this wrapper is invald, this function will return an
     * empty sting.
     */
    public open val contentId: String
        get() = if (invalid) "" else this.contentId()

    /**
     * Returns a hash value for the item wrapped by this wrapper. If this wrapper is invald, this function will return an
     * empty sting.
     */
    public open val contentHash: String
        get() = if (invalid) "" else this.contentHash()

    /**
     * Populates the binding.
     *
     * @param binding The binding to populate
     */
    public open fun populate(binding: Binding) {
        // B must be assigned before anything reads it, because reading a lateinit property before
        // assignment throws.
        this.B = binding
        // Flushes pending data binding changes now, so the views reflect the bound values before
        // this wrapper is marked populated.
        binding.executePendingBindings()
        this.invalid = false
        this.populated = true
    }

    /**
     * Content id
     */
    public abstract fun contentId(): String

    /**
     * Content hash
     */
    public abstract fun contentHash(): String
}
