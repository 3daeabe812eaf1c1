/*
 * Part of the stand-in server (see StandInServer): the store's website. The my-store website updates (publish,
 * subdomain, domain, enamad and its meta tag, samandehi, invoice expiration, about and terms texts) write into the
 * store's website_setting and store_setting (my-store/website-address shows those of the subdomain and domain to the
 * older address screen); store-banners, store-faqs, the special sale (website_special_sale, its
 * products by reference) and the favourite products (is_favourite_in_website) are kept per store. The stand-in has no
 * DNS to wait for: a subdomain or domain it is given is verified at once.
 */
package standin;

import static standin.StandInServer.bool;
import static standin.StandInServer.holder;
import static standin.StandInServer.num;
import static standin.StandInServer.required;
import static standin.StandInServer.str;
import static standin.StandInServer.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Website {

    private Website() {
    }

    /** A new store's website_setting: nothing filled, not published, an empty special sale. */
    static JsonObject setting() {
        JsonObject setting = new JsonObject();
        setting.addProperty("website_domain_status", "NOT_FILLED");
        setting.addProperty("website_subdomain_status", "NOT_FILLED");
        setting.addProperty("is_website_address_filled", false);
        setting.addProperty("website_published", false);
        setting.addProperty("website_invoice_expiration", "0/0/0");
        JsonObject sale = new JsonObject();
        sale.addProperty("title", "");
        sale.addProperty("published", false);
        sale.addProperty("start_at_timestamp", 0L);
        sale.addProperty("end_at_timestamp", 0L);
        sale.add("products", new JsonArray());
        setting.add("website_special_sale", sale);
        setting.addProperty("website_has_reachable_special_sale", false);
        return setting;
    }

    static boolean handles(String path) {
        return path.startsWith("my-store/toggle-website-published") || path.startsWith("my-store/update-website-")
                || path.equals("my-store/website-address")
                || path.startsWith("my-store/update-enamad") || path.equals("my-store/update-samandehi")
                || path.equals("my-store/update-about") || path.equals("my-store/update-terms")
                || path.startsWith("store-banners/") || path.startsWith("store-faqs/")
                || path.startsWith("special-sale/") || path.startsWith("favourite-products/");
    }

    /** items gives the store's list of a kind: products, media, banners, faqs. */
    static JsonElement route(StandInServer server, String path, Map<String, List<String>> p, JsonObject store,
            Function<String, List<JsonObject>> items) {
        JsonObject web = store.getAsJsonObject("website_setting");
        JsonObject setting = store.getAsJsonObject("store_setting");
        switch (path) {
            case "my-store/toggle-website-published": {
                boolean publish = Boolean.parseBoolean(required(p, "published"));
                if (publish && !bool(web, "is_website_address_filled")) {
                    throw new StandInServer.ApiError(422, "Set the website address first");
                }
                web.addProperty("website_published", publish);
                return holder("store", store);
            }
            case "my-store/update-website-subdomain": {
                String subdomain = required(p, "subdomain").trim().toLowerCase();
                if (!subdomain.matches("[a-z0-9][a-z0-9-]{3,}")) {
                    throw new StandInServer.ApiError(422, "The subdomain is not valid");
                }
                web.addProperty("website_subdomain", subdomain);
                web.addProperty("website_subdomain_status", "VERIFIED");
                web.addProperty("website_subdomain_full_url", "https://" + subdomain + ".shop.localhost");
                return address(store, web);
            }
            case "my-store/update-website-domain": {
                String domain = required(p, "domain").trim().toLowerCase().replaceFirst("^https?://", "");
                if (!domain.matches("([a-z0-9-]+\\.)+[a-z]{2,}")) {
                    throw new StandInServer.ApiError(422, "The domain is not valid");
                }
                web.addProperty("website_domain", domain);
                web.addProperty("website_domain_status", "VERIFIED");
                web.addProperty("website_domain_full_url", "https://" + domain);
                return address(store, web);
            }
            case "my-store/website-address":
                return websiteAddress(web);
            case "my-store/update-website-invoice-expiration": {
                String expiration = required(p, "website_invoice_expiration");
                if (!expiration.matches("\\d+/\\d+/\\d+")) {
                    throw new StandInServer.ApiError(422, "The invoice expiration is not valid");
                }
                web.addProperty("website_invoice_expiration", expiration);
                return holder("store", store);
            }
            case "my-store/update-enamad":
                setting.addProperty("enamad", link(p, "enamad", web));
                return holder("store", store);
            case "my-store/update-samandehi":
                setting.addProperty("samandehi", link(p, "samandehi", web));
                return holder("store", store);
            case "my-store/update-enamad-meta-tag": {
                String tag = text(p, "enamad_meta_tag", "The meta tag is required");
                JsonObject meta = new JsonObject();
                meta.addProperty("content", tag);
                meta.addProperty("title", "enamad");
                meta.addProperty("description", str(web, "website_domain_full_url"));
                setting.add("enamad_meta_tag_data", meta);
                return holder("store", store);
            }
            case "my-store/update-about":
                setting.addProperty("about", text(p, "about", "The text is required"));
                return holder("store", store);
            case "my-store/update-terms":
                setting.addProperty("terms", text(p, "terms", "The text is required"));
                return holder("store", store);
            case "store-banners/list":
                return banners(items);
            case "store-banners/update":
                return updateBanners(server, p, items);
            case "store-faqs/list":
                return faqs(items);
            case "store-faqs/create": {
                JsonObject faq = new JsonObject();
                faq.addProperty("id", server.newId());
                faq.addProperty("question", text(p, "question", "The question is required"));
                faq.addProperty("answer", text(p, "answer", "The answer is required"));
                items.apply("faqs").add(faq);
                return faqs(items);
            }
            case "store-faqs/update": {
                JsonObject faq = byId(items.apply("faqs"), required(p, "id"), "question");
                String question = text(p, "question", "The question is required");
                faq.addProperty("answer", text(p, "answer", "The answer is required"));
                faq.addProperty("question", question);
                return faqs(items);
            }
            case "store-faqs/remove":
                items.apply("faqs").remove(byId(items.apply("faqs"), required(p, "id"), "question"));
                return faqs(items);
            case "store-faqs/reorder":
                reorder(items.apply("faqs"), p.getOrDefault("store_faq_ids[]", List.of()));
                return faqs(items);
            case "special-sale/update":
                return updateSale(p, store, web);
            case "special-sale/toggle-published": {
                JsonObject sale = web.getAsJsonObject("website_special_sale");
                boolean publish = "1".equals(required(p, "published"));
                if (publish && (str(sale, "title").isEmpty() || sale.getAsJsonArray("products").isEmpty())) {
                    throw new StandInServer.ApiError(422, "Save the special sale with its products first");
                }
                sale.addProperty("published", publish);
                reachable(web);
                return holder("store", store);
            }
            case "special-sale/add-products": {
                JsonArray products = web.getAsJsonObject("website_special_sale").getAsJsonArray("products");
                for (String id : p.getOrDefault("product_ids[]", List.of())) {
                    JsonObject product = byId(items.apply("products"), id, "product");
                    if (!bool(product, "exists_in_special_sale")) {
                        product.addProperty("exists_in_special_sale", true);
                        products.add(product);
                    }
                }
                reachable(web);
                return holder("store", store);
            }
            case "special-sale/remove-product": {
                JsonObject product = byId(items.apply("products"), required(p, "product_id"), "product");
                product.addProperty("exists_in_special_sale", false);
                web.getAsJsonObject("website_special_sale").getAsJsonArray("products").remove(product);
                reachable(web);
                return holder("store", store);
            }
            case "favourite-products/list": {
                JsonArray list = new JsonArray();
                items.apply("products").stream().filter(x -> bool(x, "is_favourite_in_website")).forEach(list::add);
                JsonObject page = holder("products", list);
                page.addProperty("end", true);
                return page;
            }
            case "favourite-products/add-products":
                for (String id : p.getOrDefault("product_ids[]", List.of())) {
                    byId(items.apply("products"), id, "product").addProperty("is_favourite_in_website", true);
                }
                return route(server, "favourite-products/list", p, store, items);
            case "favourite-products/remove-product":
                byId(items.apply("products"), required(p, "product_id"), "product").addProperty("is_favourite_in_website", false);
                return route(server, "favourite-products/list", p, store, items);
            default:
                throw new StandInServer.ApiError(404, "Unknown path " + path);
        }
    }

    /** The address shown is the domain's when it is verified, else the subdomain's. */
    private static JsonElement address(JsonObject store, JsonObject web) {
        String address = "VERIFIED".equals(str(web, "website_domain_status")) ? str(web, "website_domain_full_url")
                : str(web, "website_subdomain_full_url");
        web.addProperty("website_address", address);
        web.addProperty("is_website_address_filled", address != null);
        return holder("store", store);
    }

    /**
     * The older address screen's answer: the subdomain (current, or requested while pending) and the domain with
     * its state, the stand-in's name servers, its help and feature texts and the dialog before a domain change.
     */
    private static JsonObject websiteAddress(JsonObject web) {
        JsonObject status = new JsonObject();
        boolean requested = "PENDING".equals(str(web, "website_subdomain_status"));
        status.addProperty(requested ? "requested_sub_domain" : "current_sub_domain", str(web, "website_subdomain"));
        status.addProperty("status_text", requested ? "Your subdomain request is being reviewed" : null);
        JsonObject address = JsonParser.parseString("{name_servers:[{name:'ns1.shop.localhost'},{name:'ns2.shop.localhost'}],"
                + "name_server_info:{setup_help_text:'Set these name servers at your domain registrar',"
                + "pending_help_text:'The name servers are being checked',footer_text:'Checking can take up to 48 hours',"
                + "help_url:'https://shop.localhost/help/name-servers'},feature_info:{header:'Your own domain',"
                + "title:'A shorter address',sub_title:'Customers find your shop at your own name',"
                + "features:[{title:'Your own brand'},{title:'Easier to remember'}]},"
                + "dialog_config:{message:'Changing the domain takes your site off its current domain',"
                + "positive_text:'Change the domain',negative_text:'Cancel'}}").getAsJsonObject();
        address.addProperty("website_domain", str(web, "website_domain"));
        address.addProperty("website_domain_status", str(web, "website_domain_status"));
        JsonObject result = holder("domain_status", status);
        result.add("website_address", address);
        return result;
    }

    /** A trust badge link: only for a published site on a verified domain. */
    private static String link(Map<String, List<String>> p, String key, JsonObject web) {
        String link = text(p, key, "The link is required");
        if (!"VERIFIED".equals(str(web, "website_domain_status")) || !bool(web, "website_published")) {
            throw new StandInServer.ApiError(403, "Publish the website on a verified domain first");
        }
        if (!link.matches("https?://\\S+")) {
            throw new StandInServer.ApiError(422, "The link is not valid");
        }
        return link;
    }

    private static String text(Map<String, List<String>> p, String key, String error) {
        String text = value(p, key);
        if (text == null || text.trim().isEmpty()) {
            throw new StandInServer.ApiError(422, error);
        }
        return text.trim();
    }

    private static JsonObject banners(Function<String, List<JsonObject>> items) {
        JsonArray list = new JsonArray();
        items.apply("banners").forEach(list::add);
        return holder("store_banners", list);
    }

    /** banners[i][uuid] and banners[i][link], in order: the uuid of an uploaded or a current banner's image. */
    private static JsonElement updateBanners(StandInServer server, Map<String, List<String>> p,
            Function<String, List<JsonObject>> items) {
        List<JsonObject> banners = new ArrayList<>();
        for (int i = 0; p.containsKey("banners[" + i + "][uuid]"); i++) {
            String uuid = value(p, "banners[" + i + "][uuid]");
            String link = value(p, "banners[" + i + "][link]");
            if (link != null && !link.isEmpty() && !link.matches("https?://\\S+")) {
                throw new StandInServer.ApiError(422, "A banner link is not valid");
            }
            JsonObject banner = new JsonObject();
            banner.addProperty("id", server.newId());
            banner.addProperty("link", link == null ? "" : link);
            banner.add("media", media(items, uuid));
            banners.add(banner);
        }
        items.apply("banners").clear();
        items.apply("banners").addAll(banners);
        return banners(items);
    }

    private static JsonObject media(Function<String, List<JsonObject>> items, String uuid) {
        for (JsonObject media : items.apply("media")) {
            if (uuid.equals(str(media, "uuid"))) {
                return media;
            }
        }
        for (JsonObject banner : items.apply("banners")) {
            if (uuid.equals(str(banner, "media", "uuid"))) {
                return banner.getAsJsonObject("media");
            }
        }
        throw new StandInServer.ApiError(422, "Unknown media " + uuid);
    }

    private static JsonObject faqs(Function<String, List<JsonObject>> items) {
        JsonArray list = new JsonArray();
        items.apply("faqs").forEach(list::add);
        return holder("faqs", list);
    }

    static JsonObject byId(List<JsonObject> list, String id, String what) {
        for (JsonObject item : list) {
            if (num(item, "id") == Long.parseLong(id)) {
                return item;
            }
        }
        throw new StandInServer.ApiError(404, "No such " + what + " " + id);
    }

    /** Puts the list in the order of the ids, which must name each item once. */
    static void reorder(List<JsonObject> list, List<String> ids) {
        if (ids.size() != list.size()) {
            throw new StandInServer.ApiError(422, "Send every item once");
        }
        List<JsonObject> sorted = new ArrayList<>();
        for (String id : ids) {
            JsonObject item = byId(list, id, "item");
            if (sorted.contains(item)) {
                throw new StandInServer.ApiError(422, "Send every item once");
            }
            sorted.add(item);
        }
        list.clear();
        list.addAll(sorted);
    }

    /** Title and the Jalali start and end ("year-month-day HH:mm"); the start must come first. */
    private static JsonElement updateSale(Map<String, List<String>> p, JsonObject store, JsonObject web) {
        JsonObject sale = web.getAsJsonObject("website_special_sale");
        String title = text(p, "title", "The title is required");
        long start = jalali(required(p, "start_at_jalali"));
        long end = jalali(required(p, "end_at_jalali"));
        if (start >= end) {
            throw new StandInServer.ApiError(422, "The start must come before the end");
        }
        if (sale.getAsJsonArray("products").isEmpty()) {
            throw new StandInServer.ApiError(422, "Add products to the special sale first");
        }
        sale.addProperty("title", title);
        sale.addProperty("start_at_timestamp", start);
        sale.addProperty("end_at_timestamp", end);
        reachable(web);
        return holder("store", store);
    }

    private static void reachable(JsonObject web) {
        JsonObject sale = web.getAsJsonObject("website_special_sale");
        long now = System.currentTimeMillis();
        web.addProperty("website_has_reachable_special_sale", bool(sale, "published")
                && !sale.getAsJsonArray("products").isEmpty() && num(sale, "end_at_timestamp") > now);
    }

    /** "1403-7-15 14:30" (Jalali date, local time) to epoch millis. */
    static long jalali(String text) {
        String[] parts = text.trim().split("[-/ :]+");
        if (parts.length != 5) {
            throw new StandInServer.ApiError(422, "The date " + text + " is not valid");
        }
        int jy = Integer.parseInt(parts[0]) + 1595, jm = Integer.parseInt(parts[1]), jd = Integer.parseInt(parts[2]);
        // Days from the Jalali date, then the Gregorian year, month and day of that day count.
        long days = -355668 + 365L * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        long gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            gy += 100 * (--days / 36524);
            days %= 36524;
            if (days >= 365) {
                days++;
            }
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set((int) gy, Calendar.JANUARY, 1, Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
        calendar.add(Calendar.DAY_OF_YEAR, (int) days);
        return calendar.getTimeInMillis();
    }
}
