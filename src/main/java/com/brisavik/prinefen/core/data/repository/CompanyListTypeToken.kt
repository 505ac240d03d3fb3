/*
 * Gson type token describing a list of CompanyPersonalization entries.
 */
package com.brisavik.prinefen.core.data.repository

import com.google.gson.reflect.TypeToken
import model.CompanyPersonalization

class CompanyListTypeToken : TypeToken<List<CompanyPersonalization>>()
