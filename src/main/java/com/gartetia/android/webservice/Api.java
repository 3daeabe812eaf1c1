/*
 * Declares the store-management backend's HTTP API as a Retrofit service interface. Each abstract
 * method binds one relative path to a request type: a GET built from query parameters, a
 * form-encoded POST built from fields, a multipart upload, or a POST whose single body object goes
 * through the client's converter. Each returns a Call whose payload is wrapped in an ApiResponse
 * type. Retrofit builds the request from the annotations only when a caller executes or enqueues
 * that Call, so nothing here touches the network by itself. A null boxed or String argument drops
 * its parameter, while a primitive argument is always sent, even as 0 or false.
 */
package com.gartetia.android.webservice;

import app.dto.AccountingHolder;
import app.dto.AppData;
import app.dto.CategoryHolder;
import app.dto.CheckoutResult;
import app.dto.CityList;
import app.dto.CouponResult;
import app.dto.CustomerHolder;
import app.dto.CustomerPage;
import app.dto.CustomerParcel;
import app.dto.DeviceStats;
import app.dto.DialogHolder;
import app.dto.EmployeeDevicesResponse;
import app.dto.EmployeeHolder;
import app.dto.EmployeesPage;
import app.dto.InvoiceParcel;
import app.dto.InvoiceWrapper;
import app.dto.InvoicesPage;
import app.dto.LoginResult;
import app.dto.ManagerDevicesResponse;
import app.dto.MediaParcel;
import app.dto.MessageHolder;
import app.dto.ProductModelStock;
import app.dto.ProductOptions;
import app.dto.ProductsPage;
import app.dto.ProvinceList;
import app.dto.ServicePlanCoupon;
import app.dto.ServicePlans;
import app.dto.ShippingHolder;
import app.dto.StoreBanners;
import app.dto.StoreFaqs;
import app.dto.StoreHolder;
import app.dto.StoreOptions;
import app.dto.StoreTemplates;
import app.dto.SystemStatus;
import app.dto.TicketHolder;
import app.dto.TicketNavbarSettings;
import app.dto.TicketReplyHolder;
import app.dto.TicketsPage;
import app.dto.UserResponse;
import app.network.ApiResponse;
import app.network.ProductCatalog;
import app.network.StoreOptionsResponse;
import app.network.UrlResponse;
import app.request.ProductCombinator;

import com.gartetia.android.model.ParentAccounting;
import com.gartetia.android.model.Product;
import com.gartetia.android.model.ProductCategoryList;
import com.gartetia.android.model.ShippingMethodsResponse;
import com.gartetia.android.webservice.apiresponse.ChangeLogResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * None of the paths starts with a slash, so Retrofit appends each one to the base URL's own path
 * instead of replacing it. Each invocation returns a fresh, unexecuted Call, and a Call can run
 * only once, so a retry has to use clone() or invoke the method again.
 */
public interface Api {

    /**
     * A null ref drops the query entirely, so the request goes to the bare app-settings/privacy
     * path.
     */
    @GET("app-settings/privacy")
    Call<ApiResponse<MessageHolder>> getPrivacy(@Query("ref") String ref);

    /**
     * Same shape as getPrivacy: a null ref sends no ref query at all.
     */
    @GET("app-settings/terms")
    Call<ApiResponse<MessageHolder>> getTerms(@Query("ref") String ref);

    /**
     * Sends 22 form fields in parameter order: app_version followed by 21 checksums. Any null
     * argument is skipped rather than sent empty. For example, passing only appVersion and
     * currenciesChecksum yields a body with just app_version and currencies_checksum.
     */
    @FormUrlEncoded
    @POST("initialize")
    Call<ApiResponse<AppData>> initializeRequest(
            @Field("app_version") String appVersion,
            @Field("app_texts_checksum") String appTextsChecksum,
            @Field("units_checksum") String unitsChecksum,
            @Field("faqs_checksum") String faqsChecksum,
            @Field("social_medias_checksum") String socialMediasChecksum,
            @Field("invoice_statuses_checksum") String invoiceStatusesChecksum,
            @Field("payment_methods_checksum") String paymentMethodsChecksum,
            @Field("tracking_statuses_checksum") String trackingStatusesChecksum,
            @Field("banks_checksum") String banksChecksum,
            @Field("accounting_time_periods_checksum") String accountingTimePeriodsChecksum,
            @Field("about_us_checksum") String aboutUsChecksum,
            @Field("invoice_types_checksum") String invoiceTypesChecksum,
            @Field("product_types_checksum") String productTypesChecksum,
            @Field("product_sorts_checksum") String productSortsChecksum,
            @Field("stock_statuses_checksum") String stockStatusesChecksum,
            @Field("tooltips_checksum") String tooltipsChecksum,
            @Field("upload_settings_checksum") String uploadSettingsChecksum,
            @Field("image_settings_checksum") String imageSettingsChecksum,
            @Field("invoice_sorts_checksum") String invoiceSortsChecksum,
            @Field("contact_us_checksum") String contactUsChecksum,
            @Field("permissions_checksum") String permissionsChecksum,
            @Field("currencies_checksum") String currenciesChecksum
    );

    /**
     * A parameterless GET; all filtering, if any, is done by the server.
     */
    @GET("dialogs")
    Call<ApiResponse<DialogHolder>> getDialogs();

    /**
     * store_template_id is a primitive int, so it is always in the body, even when 0. A null
     * fullName leaves full_name out.
     */
    @FormUrlEncoded
    @POST("register")
    Call<ApiResponse<UserResponse>> register(@Field("store_template_id") int storeTemplateId, @Field("full_name") String fullName);

    /**
     * A parameterless GET; the result is parsed as DeviceStats.
     */
    @GET("my-stats")
    Call<ApiResponse<DeviceStats>> showUserState();

    @GET("my-store/show")
    Call<ApiResponse<StoreHolder>> showStoreData();

    /**
     * Lists sessions; deleteManagerDevice and deleteAllManagerDevices act on the same sessions
     * path family.
     */
    @GET("sessions/list")
    Call<ApiResponse<ManagerDevicesResponse>> getManagerDevices();

    @GET("service-plans/list")
    Call<ApiResponse<ServicePlans>> getServiceChargesData();

    /**
     * service_plan_id is always sent. A null couponCode omits coupon_code, so the request carries
     * only the plan id.
     */
    @FormUrlEncoded
    @POST("service-plans/apply-coupon")
    Call<ApiResponse<ServicePlanCoupon>> applyCoupon(@Field("service_plan_id") int servicePlanId, @Field("coupon_code") String couponCode);

    /**
     * Takes the same two fields as applyCoupon but posts to the payments path and parses a
     * CouponResult. Again, a null coupon code drops that field.
     */
    @FormUrlEncoded
    @POST("payments/service-plans/generate-url")
    Call<ApiResponse<CouponResult>> createServiceChargeInvoice(@Field("service_plan_id") int servicePlanId, @Field("coupon_code") String couponCode);

    /**
     * The three ids and the packing price are primitives, so they are always written, with no way
     * to leave one out. The notes and expiration strings are dropped when null.
     */
    @FormUrlEncoded
    @POST("my-store/update-general-settings")
    Call<ApiResponse<StoreHolder>> updateGeneralSetting(
            @Field("invoice_unit_id") int invoiceUnitId,
            @Field("currency_id") int currencyId,
            @Field("website_currency_id") int websiteCurrencyId,
            @Field("invoice_packing_price") long invoicePackingPrice,
            @Field("invoice_notes") String invoiceNotes,
            @Field("invoice_expiration") String invoiceExpiration);

    /**
     * Each boolean is form-encoded through String.valueOf as "true" or "false". All five are
     * always present in the body.
     */
    @FormUrlEncoded
    @POST("my-store/update-sms-settings")
    Call<ApiResponse<StoreHolder>> updateSmsSetting(
            @Field("send_invoice_accepted_sms") boolean invoiceAccepted,
            @Field("send_product_packing_sms") boolean productPacking,
            @Field("send_product_sent_sms") boolean productSent,
            @Field("send_customer_completed_invoice_sms") boolean customerCompletedTheInvoice,
            @Field("send_low_credit_sms") boolean lowCredit
    );

    /**
     * The response type is referenced by its full name, so it needs no import.
     */
    @GET("my-store/website-address")
    Call<ApiResponse<com.gartetia.android.webservice.apiresponse.WebsiteAddressResponse>> getWebsiteAddressSetting();

    /**
     * Only the one field is posted; a null argument leaves the form body with no fields.
     */
    @FormUrlEncoded
    @POST("my-store/update-website-subdomain")
    Call<ApiResponse<StoreHolder>> updateWebsiteSubdomain(@Field("subdomain") String data);

    /**
     * Mirrors updateWebsiteSubdomain with the domain field.
     */
    @FormUrlEncoded
    @POST("my-store/update-website-domain")
    Call<ApiResponse<StoreHolder>> updateWebsiteDomain(@Field("domain") String data);

    /**
     * The expiration travels as a plain string, formatted exactly as the caller passes it.
     */
    @FormUrlEncoded
    @POST("my-store/update-website-invoice-expiration")
    Call<ApiResponse<StoreHolder>> updateWebsiteInvoiceExpiration(@Field("website_invoice_expiration") String data);

    /**
     * Uses the raw ApiResponse type, so the payload is untyped and callers can read only the
     * wrapper.
     */
    @FormUrlEncoded
    @POST("firebase-tokens/update")
    Call<ApiResponse> updateFirebaseToken(@Field("firebase_token") String token);

    @GET("shipping-methods/list")
    Call<ApiResponse<ShippingMethodsResponse>> getShippingMethodGroup();

    /**
     * The id is a primitive query, so it is always present.
     */
    @GET("shipping-methods/show")
    Call<ApiResponse<ShippingHolder>> showShippingMethod(@Query("id") int id);

    /**
     * The removal returns a UrlResponse rather than a plain wrapper.
     */
    @FormUrlEncoded
    @POST("shipping-methods/remove")
    Call<ApiResponse<UrlResponse>> removeShippingMethod(@Field("id") int id);

    /**
     * Every list element becomes its own repeated field, and the bracketed name is
     * percent-encoded. For example, cities [3, 7] becomes city_ids%5B%5D=3&city_ids%5B%5D=7. An
     * empty list sends no city field at all, null elements are skipped, and the four scalars plus
     * the id are always sent.
     */
    @FormUrlEncoded
    @POST("shipping-methods/update")
    Call<ApiResponse<UrlResponse>> updateShippingMethod(
            @Field("id") int shippingMethodId,
            @Field("title") String title,
            @Field("description") String description,
            @Field("price") long price,
            @Field("countrywide_support") boolean isCountryWide,
            @Field("published") boolean published,
            @Field("carriage_forward") boolean carriageForward,
            @Field("city_ids[]") List<Integer> cities
    );

    /**
     * Takes the same fields as updateShippingMethod without id, and the cities parameter is typed
     * ArrayList. The list is encoded with the same repeated-field rule, so an empty list adds
     * nothing.
     */
    @FormUrlEncoded
    @POST("shipping-methods/create")
    Call<ApiResponse<UrlResponse>> createShippingMethod(
            @Field("title") String title,
            @Field("description") String description,
            @Field("price") long price,
            @Field("countrywide_support") boolean isCountryWide,
            @Field("published") boolean published,
            @Field("carriage_forward") boolean carriageForward,
            @Field("city_ids[]") ArrayList<Integer> cities
    );

    @GET("geo/provinces")
    Call<ApiResponse<ProvinceList>> getProvinces();

    /**
     * A null provinceId omits province_id, so the request goes out unfiltered.
     */
    @GET("geo/cities")
    Call<ApiResponse<CityList>> getCities(@Query("province_id") Integer provinceId);

    @GET("store-templates/list")
    Call<ApiResponse<StoreTemplates>> getStoreTemplateList();

    /**
     * Only offset is primitive and always present; every filter drops out when null. For example,
     * offset 0, fromPrice 1000 and everything else null produces offset=0&from_price=1000.
     */
    @GET("products/list")
    Call<ApiResponse<ProductsPage>> productsList(
            @Query("offset") int offset,
            @Query("query") String query,
            @Query("sort") String sort,
            @Query("type") String type,
            @Query("from_price") Long fromPrice,
            @Query("to_price") Long toPrice,
            @Query("stock_status_id") Integer stockStatusId
    );

    /**
     * The product id is always sent as the id query.
     */
    @GET("products/show")
    Call<ApiResponse<ProductOptions>> showProduct(@Query("id") int productId);

    /**
     * A GET carrying only the type query; no product fields are sent.
     */
    @GET("products/create")
    Call<ApiResponse<ProductOptions>> createProduct(@Query("type") String productType);

    /**
     * Posts only the id and parses a ProductOptions from the reply.
     */
    @FormUrlEncoded
    @POST("products/remove")
    Call<ApiResponse<ProductOptions>> removeProduct(@Field("id") int id);

    /**
     * Each gallery uuid is sent as a repeated gallery_uuids[] field, in list order. An empty list
     * sends no gallery field, and a null faceUuid drops cover_uuid.
     */
    @FormUrlEncoded
    @POST("products/update-media")
    Call<ApiResponse<Object>> updateProductImages(
            @Field("id") int productId,
            @Field("gallery_uuids[]") List<String> imageUuids,
            @Field("cover_uuid") String faceUuid
    );

    /**
     * A null aboutUs leaves the body without fields.
     */
    @FormUrlEncoded
    @POST("my-store/update-about")
    Call<ApiResponse<StoreHolder>> updateAboutUs(@Field("about") String aboutUs);

    /**
     * This and the next two store-page updates each post a single string field and parse a
     * LoginResult.
     */
    @FormUrlEncoded
    @POST("my-store/update-enamad")
    Call<ApiResponse<LoginResult>> updateEnamad(@Field("enamad") String enamad);

    @FormUrlEncoded
    @POST("my-store/update-samandehi")
    Call<ApiResponse<LoginResult>> updateSamandehi(@Field("samandehi") String samandehi);

    @FormUrlEncoded
    @POST("my-store/update-enamad-meta-tag")
    Call<ApiResponse<LoginResult>> updateEnamadMetaTag(@Field("enamad_meta_tag") String featureText);

    /**
     * Updates the profile name with a single field; the reply is parsed as LoginResult.
     */
    @FormUrlEncoded
    @POST("my-profile/update-full-name")
    Call<ApiResponse<LoginResult>> updateUserFullName(@Field("full_name") String userName);

    /**
     * sms_credit is a primitive long, so it is always present.
     */
    @FormUrlEncoded
    @POST("payments/sms-credit/generate-url")
    Call<ApiResponse<UrlResponse>> createSmsPayment(@Field("sms_credit") long smsCreditAmount);

    /**
     * Has no parameters, so Retrofit sends this POST with an empty body.
     */
    @POST("payments/license-plans/generate-url")
    Call<ApiResponse<CouponResult>> createLicenseInvoice();

    /**
     * Returns the raw wrapper; only the phone is posted.
     */
    @FormUrlEncoded
    @POST("employees/get-sms")
    Call<ApiResponse> getSmsEmployee(@Field("phone") String phone);

    /**
     * Posts phone and code together; either one drops out when null.
     */
    @FormUrlEncoded
    @POST("employees/verify-code")
    Call<ApiResponse> verifyAddEmployeePhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * permissionIds are sent as repeated permissions[] fields in list order. An empty list grants
     * none through this request, because no permission field is written.
     */
    @FormUrlEncoded
    @POST("employees/create")
    Call<ApiResponse<EmployeeHolder>> createEmployee(@Field("full_name") String fullName,
                                                     @Field("phone") String phone,
                                                     @Field("code") String code,
                                                     @Field("permissions[]") List<String> permissionIds);

    /**
     * Like verifyAddEmployeePhone, but the primitive id is always added.
     */
    @FormUrlEncoded
    @POST("employees/update-phone")
    Call<ApiResponse> verifyUpdateEmployeePhone(@Field("phone") String phone, @Field("code") String code, @Field("id") int id);

    /**
     * Uses the same permission list encoding as createEmployee, with the id always present.
     */
    @FormUrlEncoded
    @POST("employees/update")
    Call<ApiResponse<EmployeeHolder>> updateEmployee(@Field("id") int id,
                                                     @Field("full_name") String fullName,
                                                     @Field("phone") String phone,
                                                     @Field("permissions[]") List<String> permissionIds
    );

    /**
     * Unlike most lookups here, the id is a String query. A null id therefore drops the query
     * instead of failing at the call site.
     */
    @GET("employees/show")
    Call<ApiResponse<EmployeeHolder>> showEmployee(@Query("id") String id);

    /**
     * The offset is primitive, so the first page is requested as offset=0.
     */
    @GET("employees/list")
    Call<ApiResponse<EmployeesPage>> getEmployees(@Query("offset") int offset);

    /**
     * suspend is an int, sent as its decimal text; it is not a boolean.
     */
    @FormUrlEncoded
    @POST("employees/update-suspend")
    Call<ApiResponse<EmployeeHolder>> updateSuspend(@Field("id") String employeeId, @Field("suspend") int isSuspended);

    /**
     * The id is a String field, and the reply is the raw wrapper.
     */
    @FormUrlEncoded
    @POST("employees/remove")
    Call<ApiResponse> removeEmployee(@Field("id") String employeeId);

    /**
     * A null message leaves terms out of the body.
     */
    @FormUrlEncoded
    @POST("my-store/update-terms")
    Call<ApiResponse<StoreHolder>> updateTerms(@Field("terms") String message);

    /**
     * Only offset is primitive; each nullable filter is skipped when null. Queries follow
     * parameter order, so customerId 12 and offset 20 with everything else null gives
     * customer_id=12&offset=20.
     */
    @GET("invoices/list")
    Call<ApiResponse<InvoicesPage>> getInvoiceList(@Query("customer_id") Integer customerId,
                                                   @Query("sort") String sort,
                                                   @Query("offset") int offset,
                                                   @Query("start_date") String startDate,
                                                   @Query("end_date") String endDate,
                                                   @Query("invoice_status_id") Integer invoiceStatusId,
                                                   @Query("tracking_status_id") Integer trackingStatusId,
                                                   @Query("social_media_id") Integer socialMediaId,
                                                   @Query("payment_method_id") Integer paymentMethodId,
                                                   @Query("type") String invoiceType,
                                                   @Query("query") String query);

    /**
     * bank_id and is_active are always present. Each of the four string fields disappears
     * independently when it is null.
     */
    @FormUrlEncoded
    @POST("payment-methods/update-card")
    Call<ApiResponse<StoreHolder>> updateCard(
            @Field("bank_id") int bankId,
            @Field("is_active") boolean active,
            @Field("card_number") String cardNumber,
            @Field("card_owner") String ownerName,
            @Field("account_number") String accountNumber,
            @Field("sheba_number") String shebaNumber
    );

    /**
     * is_active is always sent; null merchant values are omitted.
     */
    @FormUrlEncoded
    @POST("payment-methods/update-online")
    Call<ApiResponse<StoreHolder>> updateOnline(@Field("is_active") boolean active, @Field("merchant_name") String merchantName, @Field("merchant_key") String merchantKey);

    /**
     * The body is the single boolean rendered as "true" or "false".
     */
    @FormUrlEncoded
    @POST("payment-methods/update-on-delivery")
    Call<ApiResponse<StoreHolder>> updateOnDelivery(@Field("is_active") boolean active);

    /**
     * All scalar fields are strings and drop out when null. The license uuids are repeated
     * license_uuids[] fields, and an empty list writes none.
     */
    @FormUrlEncoded
    @POST("my-store/update")
    Call<ApiResponse<StoreHolder>> updateStoreSetting(
            @Field("name") String storeName,
            @Field("phone_one") String phoneNumber1,
            @Field("phone_two") String phoneNumber2,
            @Field("address") String address,
            @Field("website") String website,
            @Field("instagram") String instagram,
            @Field("telegram") String telegram,
            @Field("signature_uuid") String signatureImageUuid,
            @Field("stamp_uuid") String stampImageUuid,
            @Field("logo_uuid") String logoImageUuid,
            @Field("license_uuids[]") List<String> certificates
    );

    /**
     * offset is always sent; a null query omits query.
     */
    @GET("customers/list")
    Call<ApiResponse<CustomerPage>> customerList(@Query("offset") int offset, @Query("query") String query);

    /**
     * Posts the boolean and parses the updated StoreHolder.
     */
    @FormUrlEncoded
    @POST("my-store/toggle-website-published")
    Call<ApiResponse<StoreHolder>> websiteTogglePublished(@Field("published") boolean publish);

    /**
     * A null shippingMethodId omits shipping_method_id. Receipt uuids follow the repeated-field
     * rule, so an empty list sends none.
     */
    @FormUrlEncoded
    @POST("invoices/update-receipts-and-notes")
    Call<ApiResponse<CheckoutResult>> updateInvoiceDescriptionAndReceipts(@Field("invoice_id") int invoiceId, @Field("shipping_method_id") Integer shippingMethodId, @Field("notes") String notes, @Field("receipt_media_uuids[]") List<String> receiptMediaUuids);

    /**
     * Posts the invoice id and the notes; null notes are skipped.
     */
    @FormUrlEncoded
    @POST("invoices/update-notes")
    Call<ApiResponse<CheckoutResult>> updateInvoiceNotes(@Field("invoice_id") int invoiceId, @Field("notes") String notes);

    /**
     * The status id is primitive and always sent. A null trackingPostCode leaves that field out.
     */
    @FormUrlEncoded
    @POST("invoices/update-tracking-status")
    Call<ApiResponse<CheckoutResult>> updateInvoiceTrackingStatus(@Field("invoice_id") int invoiceId, @Field("tracking_status_id") int trackingStatusId, @Field("tracking_post_code") String trackingPostCode);

    /**
     * Posts only invoice_id and reads a CheckoutResult.
     */
    @FormUrlEncoded
    @POST("invoices/check-stock")
    Call<ApiResponse<CheckoutResult>> checkStock(@Field("invoice_id") int invoiceId);

    /**
     * This and the invoice actions below post the invoice under the field name id, not invoice_id.
     */
    @FormUrlEncoded
    @POST("invoices/renewal")
    Call<ApiResponse<CheckoutResult>> renewalInvoice(@Field("id") int invoiceId, @Field("invoice_expiration") String invoiceExpiration);

    @FormUrlEncoded
    @POST("invoices/accept")
    Call<ApiResponse<CheckoutResult>> acceptInvoice(@Field("id") int invoiceId);

    /**
     * Posts the id alone and parses a CheckoutResult.
     */
    @FormUrlEncoded
    @POST("invoices/finalize")
    Call<ApiResponse<CheckoutResult>> finalizeInvoice(@Field("id") int invoiceId);

    /**
     * Reads a single invoice as a CheckoutResult through the id query.
     */
    @GET("invoices/show")
    Call<ApiResponse<CheckoutResult>> showInvoice(@Query("id") int invoiceId);

    /**
     * secondaryDiscountPrice and socialMedia are primitives and always sent, while the boxed and
     * String fields drop out when null. The FieldMap entries are appended after the named fields.
     * Retrofit throws IllegalArgumentException for a null map or a null key or value. A key that
     * repeats a named field sends both values.
     */
    @FormUrlEncoded
    @POST("invoices/update")
    Call<ApiResponse<CheckoutResult>> editInvoice(@Field("id") int invoiceId,
                                                  @Field("notes") String invoiceNote,
                                                  @Field("customer_phone") String customerMobile,
                                                  @Field("customer_name") String customerName,
                                                  @Field("packing_price") Long packingPrice,
                                                  @Field("secondary_discount_price") long secondaryDiscountPrice,
                                                  @Field("type") String publication,
                                                  @Field("jalali_issuance_at") String jalaliIssuanceAt,
                                                  @Field("social_media_id") int socialMedia,
                                                  @Field("tracking_post_code") String trackingPostCode,
                                                  @Field("receipt_media_uuids[]") List<String> receiptMediaUuids,
                                                  @Field("invoice_expiration") String invoiceExpiration,
                                                  @Field("customer_id") Integer customerId,
                                                  @Field("restore_invoice") Boolean restoreInvoice,
                                                  @Field("shipping_method_id") Integer shippingMethodId,
                                                  @FieldMap Map<String, String> additionalFields);

    /**
     * Posts the id alone and parses a CheckoutResult.
     */
    @FormUrlEncoded
    @POST("invoices/expire")
    Call<ApiResponse<CheckoutResult>> expireInvoice(@Field("id") int invoiceId);

    @FormUrlEncoded
    @POST("invoices/remove")
    Call<ApiResponse<CheckoutResult>> removeInvoice(@Field("id") int invoiceId);

    /**
     * Posts the id alone and parses a CheckoutResult.
     */
    @FormUrlEncoded
    @POST("invoices/restore")
    Call<ApiResponse<CheckoutResult>> restoreInvoice(@Field("id") int invoiceId);

    /**
     * city_id is a primitive, so it is always sent. Every receiver and address string drops out
     * when null.
     */
    @FormUrlEncoded
    @POST("invoices/update-address")
    Call<ApiResponse<CheckoutResult>> updateInvoiceAddress(
            @Field("invoice_id") int invoiceId,
            @Field("receiver_name") String receiverName,
            @Field("receiver_phone") String receiverPhone,
            @Field("postal_code") String postalCode,
            @Field("address") String address,
            @Field("description") String description,
            @Field("city_id") int cityId,
            @Field("receiver_tel") String receiverTel
    );

    /**
     * Both fields are primitive and always sent.
     */
    @FormUrlEncoded
    @POST("invoices/update-packing-price")
    Call<ApiResponse<CheckoutResult>> updatePackingPrice(@Field("invoice_id") int invoiceId, @Field("packing_price") long packingPrice);

    /**
     * Both fields are primitive and always sent.
     */
    @FormUrlEncoded
    @POST("invoices/update-secondary-discount-price")
    Call<ApiResponse<CheckoutResult>> updateDiscountPrice(@Field("invoice_id") int invoiceId, @Field("secondary_discount_price") long secondaryDiscountPriceRial);

    /**
     * A null customerId omits customer_id, and social_media_id is always present. The
     * additionalFields map follows the same FieldMap rules as editInvoice, so it must be non-null
     * and free of null entries.
     */
    @FormUrlEncoded
    @POST("invoices/create")
    Call<ApiResponse<InvoiceWrapper>> createInvoice(
            @Field("customer_id") Integer customerId,
            @Field("customer_phone") String customerMobile,
            @Field("customer_name") String customerName,
            @Field("jalali_issuance_at") String jalaliIssuanceAt,
            @Field("type") String publication,
            @Field("invoice_expiration") String invoiceExpiration,
            @Field("social_media_id") int socialMedia,
            @FieldMap Map<String, String> additionalFields
    );

    /**
     * Everything except the id comes from the map, whose keys are written verbatim as field names.
     * A null map, key or value makes Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST("invoices/add-product")
    Call<ApiResponse<InvoiceParcel>> addProductToInvoice(@Field("id") int invoiceId, @FieldMap Map<String, String> items);

    /**
     * A null phone drops the query.
     */
    @GET("customers/find")
    Call<ApiResponse<CustomerHolder>> findCustomerByPhone(@Query("phone") String phoneNumber);

    @FormUrlEncoded
    @POST("customers/create")
    Call<ApiResponse<CustomerHolder>> createCustomer(@Field("name") String fullName, @Field("phone") String phone);

    /**
     * Parses a CustomerParcel rather than the CustomerHolder used by createCustomer and
     * updateCustomer.
     */
    @GET("customers/show")
    Call<ApiResponse<CustomerParcel>> showCustomer(@Query("id") int customerId);

    /**
     * The customer id is always sent; name and phone drop out when null.
     */
    @FormUrlEncoded
    @POST("customers/update")
    Call<ApiResponse<CustomerHolder>> updateCustomer(@Field("id") int customerId, @Field("name") String fullName, @Field("phone") String phone);

    /**
     * Takes the same fields as addCustomerAddress plus customer_address_id. Both ids and city_id
     * are primitives and always present.
     */
    @FormUrlEncoded
    @POST("customers/update-address")
    Call<ApiResponse<CheckoutResult>> updateCustomerAddress(
            @Field("customer_id") int customerId,
            @Field("customer_address_id") int customerAddressId,
            @Field("city_id") int cityId,
            @Field("title") String title,
            @Field("receiver_name") String receiverName,
            @Field("receiver_phone") String receiverPhone,
            @Field("receiver_tel") String receiverTel,
            @Field("postal_code") String postalCode,
            @Field("address") String address,
            @Field("description") String description
    );

    /**
     * customer_id and city_id are always sent; the string fields are skipped when null.
     */
    @FormUrlEncoded
    @POST("customers/add-address")
    Call<ApiResponse<CheckoutResult>> addCustomerAddress(
            @Field("customer_id") int customerId,
            @Field("city_id") int cityId,
            @Field("title") String title,
            @Field("receiver_name") String receiverName,
            @Field("receiver_phone") String receiverPhone,
            @Field("receiver_tel") String receiverTel,
            @Field("postal_code") String postalCode,
            @Field("address") String address,
            @Field("description") String description
    );

    /**
     * Posts the invoice id and parses a StoreHolder.
     */
    @FormUrlEncoded
    @POST("invoices/send-customer-url-sms")
    Call<ApiResponse<StoreHolder>> sendInvoiceCustomerUrlSms(@Field("invoice_id") int invoiceId);

    /**
     * Not form-encoded. The ProductCombinator object is serialized as the whole request body by
     * the converter the Retrofit instance was built with.
     */
    @POST("products/combinator")
    Call<ApiResponse<ProductCatalog>> storeValueCombinator(@Body ProductCombinator productCombinator);

    /**
     * Sends the entire Product through the body converter instead of individual fields.
     */
    @POST("products/update")
    Call<ApiResponse<ProductOptions>> editProduct(@Body Product product);

    /**
     * store_option_id is always sent; value and title drop out when null.
     */
    @FormUrlEncoded
    @POST("store-options/create-store-option-value")
    Call<ApiResponse<StoreOptionsResponse>> createStoreOptionValue(@Field("store_option_id") int optionId, @Field("value") String value, @Field("title") String title);

    /**
     * Overload resolution picks this method for an int argument and the next one for an Integer
     * variable or a null. Both reach the same path but parse into different response types.
     */
    @GET("store-options/list")
    Call<ApiResponse<StoreOptions>> getStoreOptions(@Query("product_id") int productId);

    /** The store-wide list: a null product id leaves the query out. */
    @GET("store-options/list")
    Call<ApiResponse<app.dto.StoreOptionList>> getStoreOptions(@Query("product_id") Integer productId);

    /**
     * A POST with no parameters, so it goes out with an empty body.
     */
    @POST("sessions/remove-all")
    Call<ApiResponse> deleteAllManagerDevices();

    /**
     * Fetched with a parameterless POST, which sends an empty body.
     */
    @POST("system-status")
    Call<ApiResponse<SystemStatus>> getSystemStatusPopup();

    /**
     * Removes one session identified by its token.
     */
    @FormUrlEncoded
    @POST("sessions/remove")
    Call<ApiResponse> deleteManagerDevice(@Field("token") String sessionToken);

    /**
     * The employee id is always sent.
     */
    @FormUrlEncoded
    @POST("employees/sessions/remove-all")
    Call<ApiResponse> deleteAllEmployeeDevices(@Field("id") int employeeId);

    /**
     * The employee id is always present as a query.
     */
    @GET("employees/sessions/list")
    Call<ApiResponse<EmployeeDevicesResponse>> getEmployeeDevices(@Query("id") int employeeId);

    /**
     * Both the employee id and the session token are posted; a null token drops the token field.
     */
    @FormUrlEncoded
    @POST("employees/sessions/remove")
    Call<ApiResponse> deleteEmployeeDevice(@Field("id") int employeeId, @Field("token") String sessionToken);

    /**
     * Posts only the new phone and parses a LoginResult.
     */
    @FormUrlEncoded
    @POST("my-profile/get-sms-change-phone")
    Call<ApiResponse<LoginResult>> getSmsChangePhoneNumber(@Field("phone") String newPhone);

    /**
     * Posts the phone and code pair; either one is omitted when null.
     */
    @FormUrlEncoded
    @POST("my-profile/verify-code-change-phone")
    Call<ApiResponse<LoginResult>> verifyCodeChangePhoneNumber(@Field("phone") String newPhone, @Field("code") String verificationCode);

    /**
     * Posts the phone and parses a UrlResponse.
     */
    @FormUrlEncoded
    @POST("auth/get-sms")
    Call<ApiResponse<UrlResponse>> getSms(@Field("phone") String phoneNumber);

    /**
     * A null session omits session_id, leaving only phone and code.
     */
    @FormUrlEncoded
    @POST("auth/verify-code")
    Call<ApiResponse<LoginResult>> verifyCode(@Field("phone") String phoneNumber, @Field("code") String verificationCode, @Field("session_id") String session);

    /**
     * Posts question and answer; the payload is parsed as Object.
     */
    @FormUrlEncoded
    @POST("store-faqs/create")
    Call<ApiResponse<Object>> createFaq(@Field("question") String question, @Field("answer") String answer);

    /**
     * Posts only the FAQ id.
     */
    @FormUrlEncoded
    @POST("store-faqs/remove")
    Call<ApiResponse<Object>> removeFaq(@Field("id") int faqId);

    /**
     * The id is always sent; null texts are skipped.
     */
    @FormUrlEncoded
    @POST("store-faqs/update")
    Call<ApiResponse<Object>> updateFaq(@Field("id") int faqId, @Field("question") String question, @Field("answer") String answer);

    /**
     * Ids are written in list order, so [5, 2, 9] becomes three repeated store_faq_ids[] fields in
     * that sequence. An empty list sends no field.
     */
    @FormUrlEncoded
    @POST("store-faqs/reorder")
    Call<ApiResponse<StoreFaqs>> reorderFaqs(@Field("store_faq_ids[]") List<Integer> faqIds);

    /**
     * The body is built only from the map, whose keys become field names as given. Null entries
     * make Retrofit throw.
     */
    @FormUrlEncoded
    @POST("store-banners/update")
    Call<ApiResponse<Object>> submitBannerImages(@FieldMap Map<String, String> bannerUuids);

    @GET("store-banners/list")
    Call<ApiResponse<StoreBanners>> getBannerImages();

    /**
     * A parameterless GET; the list uses the same StoreFaqs type that reorderFaqs returns.
     */
    @GET("store-faqs/list")
    Call<ApiResponse<StoreFaqs>> getStoreFaqList();

    /**
     * The file part carries its own name and headers from MultipartBody.Part. mediaType becomes a
     * second part named type.
     */
    @Multipart
    @POST("media-library/upload")
    Call<ApiResponse<MediaParcel>> uploadImage(@Part MultipartBody.Part file, @Part("type") RequestBody mediaType);

    /**
     * Paged by page number, unlike the offset-based lists.
     */
    @GET("app-version-change-logs/list")
    Call<ApiResponse<ChangeLogResponse>> showAppVersionChangeLogs(@Query("page") int page);

    /**
     * The offset is always sent.
     */
    @GET("tickets/list")
    Call<ApiResponse<TicketsPage>> ticketList(@Query("offset") int offset);

    /**
     * The uuids are repeated media_uuids[] fields; an empty list attaches none.
     */
    @FormUrlEncoded
    @POST("tickets/create")
    Call<ApiResponse<TicketReplyHolder>> createTicket(@Field("subject") String subject, @Field("text") String message, @Field("media_uuids[]") List<String> imageUuids);

    /**
     * Uses the same encoding as createTicket, plus the always-present ticket id.
     */
    @FormUrlEncoded
    @POST("tickets/reply")
    Call<ApiResponse<TicketReplyHolder>> addTicketReply(@Field("ticket_id") int ticketId, @Field("text") String message, @Field("media_uuids[]") List<String> imageUuids);

    /**
     * Identified by a reply id, not a ticket id.
     */
    @FormUrlEncoded
    @POST("tickets/complete")
    Call<ApiResponse<TicketHolder>> completeTicket(@Field("ticket_reply_id") int ticketReplyId);

    /**
     * The id is always sent and the reply is parsed as TicketNavbarSettings.
     */
    @GET("tickets/show")
    Call<ApiResponse<TicketNavbarSettings>> showTicket(@Query("id") int id);

    /** The group price edit history, a page from the count already listed. */
    @GET("bulk-prices/history")
    Call<api.ApiResponse<com.gartetia.android.webservice.apiresponse.BulkHistoryResponse>> showBulkPricesHistory(@Query("page") int page);

    /**
     * The id is a primitive query, so it is always sent.
     */
    @GET("bulk-prices/history/show")
    Call<ApiResponse<com.gartetia.android.webservice.apiresponse.BulkHistoryDetailResponse>> showHistoryDetail(@Query("id") int id);

    /** The server works out the changes without saving them; applyBulkPrice saves a preview by its id. */
    @POST("bulk-prices/preview")
    Call<ApiResponse<com.gartetia.android.webservice.apiresponse.BulkPriceChangesResponse>> previewBulkPrice(@retrofit2.http.Body com.gartetia.android.model.PriceUpdateRequest request);

    /**
     * The payload is parsed as a bare Object.
     */
    @FormUrlEncoded
    @POST("bulk-prices/apply")
    Call<ApiResponse<Object>> applyBulkPrice(@Field("id") int previewId);

    /** The product models a bulk price change can be limited to, a page from the count listed, matching search. */
    default http.ApiCall<api.ApiResponse<com.gartetia.android.webservice.apiresponse.BulkProductsResponse>> productListOfBulkUpdatePrice(int offset, String search) {
        // Retrofit runs a default method's body instead of building a request for it. Each
        // invocation therefore builds a new Call through bulkPriceProducts on the same proxy and
        // wraps it in a new http.ApiCall.
        return new http.ApiCall<>(bulkPriceProducts(offset, search));
    }

    /**
     * offset is always present; a null search drops the search query.
     */
    @GET("bulk-prices/products")
    Call<api.ApiResponse<com.gartetia.android.webservice.apiresponse.BulkProductsResponse>> bulkPriceProducts(@Query("offset") int offset, @Query("search") String search);

    /** The address of an Excel file of the store's products. */
    @GET("products-excel/export")
    Call<ApiResponse<app.network.UrlResponse>> exportExcelProducts();

    /** An Excel file of prices in the export's layout; the server applies them to the store's product models. */
    @Multipart
    @POST("products-excel/import")
    Call<api.ApiResponse<com.gartetia.android.webservice.apiresponse.ExcelUploadResponse>> importExcelProducts(@Part MultipartBody.Part file);

    /**
     * published is an int sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("product-categories/create")
    Call<ApiResponse<CategoryHolder>> addProductCategory(@Field("title") String title, @Field("published") int published);

    /**
     * Both the id and published are always sent; a null title is skipped.
     */
    @FormUrlEncoded
    @POST("product-categories/update")
    Call<ApiResponse<CategoryHolder>> updateProductCategory(@Field("id") int categoryId, @Field("title") String categoryTitle, @Field("published") int published);

    @GET("product-categories/list")
    Call<ApiResponse<ProductCategoryList>> getProductCategories();

    /**
     * Category ids are posted as repeated fields in list order; an empty list writes none.
     */
    @FormUrlEncoded
    @POST("product-categories/reorder")
    Call<ApiResponse> changeSortProductCategory(@Field("product_category_ids[]") List<Integer> ids);

    /**
     * Posts the category id and returns the raw wrapper.
     */
    @FormUrlEncoded
    @POST("product-categories/remove")
    Call<ApiResponse> deleteProductCategory(@Field("id") int categoryId);

    @GET("accountings/index")
    Call<ApiResponse<ParentAccounting>> getParentAccounting();

    /**
     * A null type or date omits that query. The dates are strings passed through exactly as given.
     */
    @GET("accountings/show")
    Call<ApiResponse<AccountingHolder>> accounting(@Query("type") String accountingType, @Query("start_date") String startDate, @Query("end_date") String endDate);

    /**
     * Each product id becomes a repeated product_ids[] field.
     */
    @FormUrlEncoded
    @POST("special-sale/add-products")
    Call<ApiResponse> addSpecialSaleProducts(@Field("product_ids[]") List<Integer> productIds);

    /**
     * Removes a single product, whose id is always sent.
     */
    @FormUrlEncoded
    @POST("special-sale/remove-product")
    Call<ApiResponse> removeSpecialSaleProduct(@Field("product_id") int productId);

    /**
     * The dates are strings sent as the caller formats them; any null argument is omitted.
     */
    @FormUrlEncoded
    @POST("special-sale/update")
    Call<ApiResponse<StoreHolder>> updateSpecialSale(
            @Field("title") String specialSaleTitle,
            @Field("start_at_jalali") String startDate,
            @Field("end_at_jalali") String endDate
    );

    /**
     * published is an int rather than a boolean.
     */
    @FormUrlEncoded
    @POST("special-sale/toggle-published")
    Call<ApiResponse<StoreHolder>> changeSpecialSaleActivationState(@Field("published") int publish);

    /**
     * Parses into the same ProductsPage type as productsList, but with no paging or filters.
     */
    @GET("favourite-products/list")
    Call<ApiResponse<ProductsPage>> getTrendingProducts();

    /**
     * Uses the same list encoding as addSpecialSaleProducts: an empty list sends no product field.
     */
    @FormUrlEncoded
    @POST("favourite-products/add-products")
    Call<ApiResponse> addTrendingProducts(@Field("product_ids[]") List<Integer> productIds);

    /**
     * Posts the product id and returns the raw wrapper.
     */
    @FormUrlEncoded
    @POST("favourite-products/remove-product")
    Call<ApiResponse> removeTrendingProduct(@Field("product_id") int productId);

    /**
     * A null increaseStockValue omits stock, while is_limited is always sent. A Double is rendered
     * through String.valueOf, so 2 is sent as stock=2.0.
     */
    @FormUrlEncoded
    @POST("products/increase-stock")
    Call<ApiResponse<ProductModelStock>> increaseProductModelStock(@Field("product_model_id") int productModelId, @Field("stock") Double increaseStockValue, @Field("is_limited") boolean isLimited);
}
