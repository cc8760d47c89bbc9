/*
 * Opens the system content pickers for a web page's file input and hands the chosen URIs to the
 * WebView callback. Only one pending callback is held at a time. Both pickers share it, and
 * deliver clears it after answering once.
 */
package com.brilatix.modules.microfrontend.router

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.brilatix.modules.microfrontend.contract.MicroFrontendContract
import com.brilatix.modules.microfrontend.view.MicroFrontendFragment
import javax.inject.Inject

// Built while the fragment is attached (its injection), so the pickers are registered before it is created.
class MicroFrontendRouter @Inject constructor(fragment: MicroFrontendFragment) : MicroFrontendContract.Router {

    /**
     * Holds the callback from the most recent open call, and each new open replaces it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private val fileChooser = fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        deliver(uri?.let { arrayOf(it) })
    }

    private val multipleFilesChooser = fragment.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        deliver(uris?.takeIf { it.isNotEmpty() }?.toTypedArray())
    }

    override fun openFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, mimeType: String) {
        this.filePathCallback = filePathCallback
        fileChooser.launch(mimeType)
    }

    override fun openMultipleFilesChooser(filePathCallback: ValueCallback<Array<Uri>>?, mimeType: String) {
        this.filePathCallback = filePathCallback
        multipleFilesChooser.launch(mimeType)
    }

    private fun deliver(uris: Array<Uri>?) {
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }
}
