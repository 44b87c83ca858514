/*
 * Builds and caches one EcosystemRepository from a private preferences store plus new purchase and
 * ad helper objects. The first call to provideEcosystemRepository creates all of these from the
 * given context, and every later call returns that cached repository.
 */
package com.brimetor.shared_ecosystem.di

import android.content.Context
import android.content.SharedPreferences
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.PurchaseManagerHelper
import com.brimetor.ecosystem.data.SAdManagerHelper
import com.brimetor.ecosystem.data.SharedPref

object EcosystemDependencyFactory {
    /**
     * Stays null until the first provide call, then is reused by every later call.
     */
    private var ecosystemRepository: EcosystemRepository? = null
    fun provideEcosystemRepository (
        context: Context
    ): EcosystemRepository {
        // The context is read only on this first build, and later calls ignore the context they
        // pass.
        if (ecosystemRepository == null) {
            val appPref = provideSharedPref(provideSharedPreferences(context))
            val purchaseManagerHelper = providePurchaseManagerHelper()
            val sAdManagerHelper = provideSAdManagerHelper()

            ecosystemRepository = EcosystemRepository(
                sharedPref = appPref,
                purchaseManager = purchaseManagerHelper,
                sAdManagerHelper = sAdManagerHelper
            )
        }

        return ecosystemRepository!!
    }

    private fun provideSharedPref(sharedPreferences: SharedPreferences): SharedPref =
        SharedPref(sharedPreferences)

    /**
     * Values go to the preferences file named "ecosystem", opened in MODE_PRIVATE.
     */
    private fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("ecosystem", Context.MODE_PRIVATE)

    private fun providePurchaseManagerHelper(): PurchaseManagerHelper = PurchaseManagerHelper()

    private fun provideSAdManagerHelper(): SAdManagerHelper = SAdManagerHelper()
}
