/*
 * Connects a mini-app's web layer to the host app's data, answering each request as a JSON string.
 * The loading methods take a repository stream, skip past loading states and turn the result into
 * a small JSON object wrapped in a Single. init saves the app uuid, then combines the first user
 * result with the default building into an InitDataResponseEntity and returns whatever
 * webIdentityRepository answers. Storage calls read and write plain strings in SharedPreferences
 * under a shared prefix. The proxy properties supply a base URL from resources, debug off, and no
 * interceptors or adapters.
 */
package com.brilatix.app.di.info

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.R
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.entities.webidentity.InitDataResponseBuildingEntity
import com.brilatix.entities.webidentity.InitDataResponseCompanyEntity
import com.brilatix.entities.webidentity.InitDataResponseEntity
import com.brilatix.entities.webidentity.InitDataResponseThemeEntity
import com.brilatix.entities.webidentity.InitDataResponseUserEntity
import com.brilatix.miniappsdk.builder.MiniAppWebIdentifyProvider
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.services.WebIdentityRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.Interceptor
import org.json.JSONArray
import org.json.JSONObject

class MiniAppWebIdentifyProviderImpl @Inject constructor(
    private val context: Context,
    private val userInfoRepository: UserInfoRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val themeRepository: ThemeRepository,
    private val sharedPreferences: SharedPreferences,
    private val webIdentityRepository: WebIdentityRepository,
    private val companiesRepository: CompaniesRepository,
    private val tokenProvider: TokenProvider,
    private val paymentsRepository: PaymentsRepository,
) : MiniAppWebIdentifyProvider, ProxyApiServiceInfoProvider {

    companion object {
        private const val PARAM_KEY = "key"
        private const val PARAM_VALUE = "value"
        private const val PARAM_TOKEN = "token"
        private const val PARAM_USER = "user"
        private const val PARAM_FIRST_NAME = "first_name"
        private const val PARAM_LAST_INITIAL = "last_initial"
        private const val PARAM_NAME = "name"
        private const val PARAM_UUID = "uuid"
        private const val PARAM_BUILDING = "building"
        private const val PARAM_THEME = "theme"
        private const val PARAM_BUILDINGS = "buildings"
        private const val PARAM_DATA = "data"
        private const val PARAM_APPLE_PAY = "apple_pay"
        private const val PARAM_GOOGLE_PAY = "google_pay"
        private const val PARAM_CARDS = "cards"
        private const val PARAM_CARD_TYPE = "card_type"
        private const val PARAM_LAST_FOUR = "last_four"
        private const val PARAM_CARD_ID = "card_id"

        /**
         * Prefix for every web-storage entry, so a web key "theme" is stored as "webStorage_theme"
         * and cannot clash with the app's own preference keys.
         */
        const val WEB_STORAGE_KEY = "webStorage_"
    }

    /**
     * Used by getUser, getCurrentBuilding, getBuildings and getPaymentsMethods to run work on the
     * io pool and deliver on the main thread; init, the storage calls and tokenizeCard switch no
     * threads.
     */
    private val subscribeOnScheduler: Scheduler = Schedulers.io()
    private val observeOnScheduler: Scheduler = AndroidSchedulers.mainThread()

    /**
     * The uuid is written when init is called, not when the Single is subscribed. Loading
     * emissions are skipped, and Single.fromObservable then requires the stream to finish with
     * exactly one element; an empty stream signals NoSuchElementException.
     */
    override fun init(appUuid: String): Single<String> {
        sharedPreferences.edit().putString("web_identity_app_uuid", appUuid).apply()
        val buildingsSource = buildingsPublicRepository.getDefaultBuilding()
        val userSource = userInfoRepository.loadUserInfo()
            .skipWhile { it.status == Status.LOADING }

        // The zip waits for both the user resource and the default building. A resource with null
        // data still passes, leaving every user field null. flatMap then makes initWebIdentity's
        // Single the result of init.
        return Single.fromObservable(userSource)
            .zipWith(
                buildingsSource,
                BiFunction<Resource<UserInfoEntity>, BuildingEntity, InitDataResponseEntity> { userInfo, defaultBuilding ->
                    createInitDataResponse(userInfo.data, defaultBuilding)
                },
            )
            .flatMap { initData ->
                webIdentityRepository.initWebIdentity(appUuid, initData)
            }
    }

    /**
     * Runs at once, with no Rx. It wraps the current token as {"token": ...}; if getToken gives
     * null, org.json's put removes the key and the result is "{}".
     */
    override fun getJWTToken(): String {
        val jsonToken = JSONObject()
        jsonToken.put(PARAM_TOKEN, tokenProvider.getToken())
        return jsonToken.toString()
    }

    /**
     * Only SUCCESS emissions get through, so loading and error states are never turned into a
     * response. singleOrError requires the filtered stream to complete with exactly one mapped
     * element.
     */
    override fun getUser(): Single<String> {
        return userInfoRepository.loadUserInfo()
            .skipWhile { it.status != Status.SUCCESS }
            .flatMapSingle { resource ->
                val user = JSONObject()
                user.put(PARAM_FIRST_NAME, resource.data?.firstName)
                // Only the first character of the last name is sent, so "Smith" becomes "S". An
                // empty or null last name gives null, and put with null leaves "last_initial" out
                // of the output.
                user.put(PARAM_LAST_INITIAL, resource.data?.lastName?.firstOrNull()?.toString())
                user.put(PARAM_UUID, resource.data?.uuid)

                val response = JSONObject()
                response.put(PARAM_USER, user)

                Single.just(response.toString())
            }
            .singleOrError()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
    }

    /**
     * The theme is loaded for the default building's uuid, or for an empty string when the uuid is
     * null. Zipping with a one-item Observable.just means only the first non-loading theme
     * emission is paired and used.
     */
    override fun getCurrentBuilding(): Single<String> {
        return buildingsPublicRepository.getDefaultBuilding()
            .flatMapObservable { currentBuilding ->
                themeRepository.loadTheme(currentBuilding.uuid.orEmpty())
                    .skipWhile { it.status == Status.LOADING }
                    .zipWith(
                        Observable.just(currentBuilding),
                        BiFunction<Resource<ThemeEntity>, BuildingEntity, Pair<Resource<ThemeEntity>, BuildingEntity>> { theme, building ->
                            theme to building
                        },
                    )
            }
            .flatMapSingle { (themeResource, buildingEntity) ->
                val building = JSONObject()
                building.put(PARAM_NAME, buildingEntity.name)
                building.put(PARAM_UUID, buildingEntity.uuid)

                val response = JSONObject()
                response.put(PARAM_BUILDING, building)
                // The theme entity goes through Gson and back into a JSONObject so it nests as an
                // object, not a string. Null theme data removes the "theme" key.
                response.put(PARAM_THEME, themeResource.data?.let { JSONObject(Gson().toJson(it)) })

                Single.just(response.toString())
            }
            .singleOrError()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
    }

    /**
     * Every building is reduced to its name and uuid. Null data still yields {"buildings":[]}
     * rather than an error.
     */
    override fun getBuildings(): Single<String> {
        return buildingsPublicRepository.loadBuildings()
            .skipWhile { it.status == Status.LOADING }
            .flatMapSingle { resource ->
                val buildings = JSONArray()
                resource.data?.forEach {
                    val building = JSONObject()
                    building.put(PARAM_NAME, it.name)
                    building.put(PARAM_UUID, it.uuid)
                    buildings.put(building)
                }

                val response = JSONObject()
                response.put(PARAM_BUILDINGS, buildings)

                Single.just(response.toString())
            }
            .singleOrError()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
    }

    /**
     * SharedPreferences is read when this method is called, not when the Single is subscribed. A
     * missing entry returns null, which drops "value" and leaves only {"key": ...}.
     */
    override fun getStorageObject(key: String): Single<String> {
        val jsonObject = JSONObject()
        jsonObject.put(PARAM_KEY, key)
        jsonObject.put(PARAM_VALUE, sharedPreferences.getString(WEB_STORAGE_KEY + key, null))
        return Single.just(jsonObject.toString())
    }

    /**
     * Nothing is written until the Completable is subscribed. apply updates the in-memory
     * preferences at once, so a later getStorageObject call sees the new value before the disk
     * write finishes.
     */
    override fun setStorageObject(key: String, value: String): Completable {
        return Completable.fromAction {
            sharedPreferences.edit().putString(WEB_STORAGE_KEY + key, value).apply()
        }
    }

    /**
     * Each card is exposed with its payment token, brand and last four digits. The wallet flags
     * are constants here: apple_pay is always false and google_pay is always true.
     */
    override fun getPaymentsMethods(): Single<String> {
        return paymentsRepository
            .getPaymentCards()
            .skipWhile {
                it.status == Status.LOADING
            }
            .flatMapSingle {

                val response = JSONObject()

                val cards = JSONArray()
                it.data?.forEach {
                    val card = JSONObject()
                    card.put(PARAM_TOKEN, it.paymentToken)
                    card.put(PARAM_CARD_TYPE, it.cardBrand)
                    card.put(PARAM_LAST_FOUR, it.cardLastFour)
                    cards.put(card)
                }

                response.put(PARAM_CARDS, cards)
                response.put(PARAM_APPLE_PAY, false)
                response.put(PARAM_GOOGLE_PAY, true)

                Single.just(response.toString())
            }
            .singleOrError()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
    }

    /**
     * The result has the shape {"card_id": 12, "token": "..."}, with cardId passed through
     * unchanged. No schedulers are applied, so threading follows tokenizePaymentCard.
     */
    override fun tokenizeCard(cardId: Long, gatewayId: Long): Single<String> {
        return paymentsRepository.tokenizePaymentCard(cardId, gatewayId)
            .map { cardToken ->
                val response = JSONObject()
                response.put(PARAM_CARD_ID, cardId)
                response.put(PARAM_TOKEN, cardToken.data.token)
                response.toString()
            }
    }

    private fun createInitDataResponse(userInfo: UserInfoEntity?, defaultBuilding: BuildingEntity): InitDataResponseEntity {
        return InitDataResponseEntity(
            user = createInitDataResponseUserEntity(userInfo),
            building = createInitDataResponseBuildingEntity(defaultBuilding),
        )
    }

    /**
     * The company name is always null, and only the company uuid comes from the user. A null
     * userInfo gives a user object whose fields are all null.
     */
    private fun createInitDataResponseUserEntity(userInfo: UserInfoEntity?): InitDataResponseUserEntity {
        return InitDataResponseUserEntity(
            firstName = userInfo?.firstName,
            lastName = userInfo?.lastName,
            email = userInfo?.email,
            uuid = userInfo?.uuid,
            company = InitDataResponseCompanyEntity(
                uuid = userInfo?.companyUuid,
                name = null,
            ),
        )
    }

    /**
     * The address fields are copied from the default building. Both theme colours are always null
     * in the init payload.
     */
    private fun createInitDataResponseBuildingEntity(defaultBuilding: BuildingEntity): InitDataResponseBuildingEntity {
        return InitDataResponseBuildingEntity(
            name = defaultBuilding.name,
            uuid = defaultBuilding.uuid,
            address1 = defaultBuilding.address1,
            city = defaultBuilding.city,
            administrativeArea1 = defaultBuilding.administrativeArea1,
            countryCode = defaultBuilding.countryCode,
            theme = InitDataResponseThemeEntity(
                primaryColor = null,
                secondaryColor = null,
            ),
        )
    }

    /**
     * Resolved from resources on every access, so it follows the current configuration.
     */
    override val baseUrl: String
        get() = context.getString(R.string.default_proxy_server_base_url)

    /**
     * Always false, so the proxy service is built in non-debug mode.
     */
    override val isDebug: Boolean
        get() = false

    /**
     * No extra OkHttp interceptors are added to the proxy client.
     */
    override val interceptors: List<Interceptor>
        get() = emptyList()

    /**
     * No extra Moshi adapters are registered.
     */
    override val moshiAdapters: List<Any>
        get() = emptyList()
}
