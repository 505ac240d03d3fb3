/*
 * Shows swipeable tutorial pages read from a JSON asset chosen by the intent's tutorial id.
 * onCreate picks the file, loadTutorials parses it into Tutorials, and the items feed a pager
 * adapter tied to a dot indicator. If the file can't be read or holds no items, the activity
 * finishes at once; the close icon also finishes it.
 */
package com.brisavik.prinefen.activities

import adapters.TutorialsPagerAdapter
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.binding.TutorialsBinding
import com.guerdons.prinefen.R
import com.brisavik.prinefen.models.Tutorial
import com.brisavik.prinefen.models.Tutorials
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import com.google.gson.Gson
import timber.log.Timber

open class TutorialsActivity : BaseBrisavikActivity<TutorialsBinding>() {
  private var pagerAdapter: TutorialsPagerAdapter? = null


  /**
   * Reads the whole asset into a buffer sized by available(), decodes it as UTF-8 and has Gson
   * parse a JSON array of Tutorial; an IOException is logged and yields null.
   */
  private fun loadTutorials(tutorialFileName: String): Tutorials? {
    return try {
      val inputStream: InputStream = assets.open(tutorialFileName)
      val buffer = ByteArray(inputStream.available())
      inputStream.read(buffer)
      inputStream.close()
      val json = String(buffer, StandardCharsets.UTF_8)
      val gson = Gson()
      val tutorialsArray = gson.fromJson(json, Array<Tutorial>::class.java)!!
      val tutorialsList = ArrayList(listOf(*tutorialsArray))
      Tutorials(tutorialsList)
    } catch (e: IOException) {
      Timber.e(e, "Cannot read Tutorials file")
      null
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)


    // Only the two known ids pick a dedicated file; any other value, or no extra, falls back to
    // tutorials.json.
    val tutorialJSONFile = when (intent.getStringExtra("EXTRA_TUTORIAL_ID")) {
      "TUTORIAL_ID_TOP_UP" -> "tutorial_top_up.json"
      "TUTORIAL_ID_BRISAVIK_PAY" -> "tutorial_brisavik_pay.json"
      else -> "tutorials.json"
    }

    val tutorials = loadTutorials(tutorialJSONFile)
    if (tutorials != null && !tutorials.items.isNullOrEmpty()) {
      var tutorialItems = tutorials.items
      // RESULT_OK is set only when items were loaded; the finish branch leaves the default result.
      setResult(Activity.RESULT_OK)
      // Hide the dot indicator when there is a single page.
      if (tutorialItems!!.size == 1) {
        // With one page there is nothing to navigate, so the indicator is given the
        // GONE_VISIBILITY value.
        binding?.wormDotsIndicator?.visibility = GONE_VISIBILITY
      }
      pagerAdapter = TutorialsPagerAdapter().apply {
        setItems(tutorialItems)
      }
      binding?.viewPager?.adapter = pagerAdapter
      binding?.viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
          val tutorial = pagerAdapter!!.getItem(position)

        }
      })
      // Ties the dot indicator to the pager so it follows the selected page.
      binding?.viewPager?.let { binding?.wormDotsIndicator?.setViewPager(it) }
    } else {
      finish()
    }
    binding?.closeIcon?.setOnClickListener(createCloseListener())
  }

  private fun createCloseListener(): View.OnClickListener {
    return View.OnClickListener { onCloseClicked(it) }
  }

  private fun onCloseClicked(v: View) {
    finish()
  }

  companion object {
    const val GONE_VISIBILITY = 8


  }

  override fun getLayoutId(): Int {
    return R.layout.activity_tutorials
  }

  override fun getBindingInflater(): (LayoutInflater) -> TutorialsBinding = TutorialsBinding::inflate
}
