package com.brisavik.prinefen.faq.presentation.activity

import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppHost
import standin.StandInSession

/**
 * The FAQ as someone not signed in opens it from the sign-in screen's help: its topics listed, a
 * topic's questions with their answers, and a search that finds nothing says so.
 */
@RunWith(RobolectricTestRunner::class)
class FaqTopicsActivityTest {
    private val session = StandInSession()
    private lateinit var host: AppHost

    @Before
    fun setUp() {
        host = session.openApp()
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun theTopicsListTheirQuestionsAndAnswersAndAnEmptySearchSaysSo() {
        host.launch()
        host.step("authenticationHelpButton")
        host.waitFor { host.find("text:Ma carte") }

        host.step("text:Mon compte")
        host.waitFor { host.top as? FaqTopicActivity }
        host.step("text:Comment changer mon e-mail ?")
        host.waitFor { host.find("text:Depuis l'onglet Compte.") }

        host.step("back")
        host.step("type:Search the FAQ=xyz")
        host.waitFor { host.find("faq_categories_search_empty_message") }
    }

    @Test
    fun aResultLeftByANarrowedSearchOpensItsAnswer() {
        host.launch()
        host.step("authenticationHelpButton")
        host.step("type:Search the FAQ=Comment")
        host.waitFor { host.find("text:Comment bloquer ma carte ?") }
        host.step("type:Search the FAQ=e-mail")
        host.waitFor { Unit.takeIf { host.find("text:Comment bloquer ma carte ?") == null } }

        host.step("text:Comment changer mon e-mail ?")
        host.waitFor { host.find("text:Depuis l'onglet Compte.") }
    }
}
