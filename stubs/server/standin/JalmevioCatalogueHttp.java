/*
 * Stand-in for the used-car marketplace's vehicle catalogue (offer.model.MotoCommunication.getBrands): GET
 * /vehicle/brand answers the brands, each with its models, that the catalogue lists under the vehicle type given
 * as ?tag= (app.filter.criteria.VehicleTypeFilter), or every brand without a tag. The catalogue comes from outside
 * the app: a test enters it through JalmevioHttp.addBrand.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class JalmevioCatalogueHttp {

    /** A brand as the catalogue lists it; the app reads it as pl.lorletix.features.jalmevio.model.Brand with its Models. */
    private static final class CatalogueBrand {
        final int brandId;
        final String brandName;
        final int tag;
        final Map<Integer, String> models;

        CatalogueBrand(int brandId, String brandName, int tag, Map<Integer, String> models) {
            this.brandId = brandId;
            this.brandName = brandName;
            this.tag = tag;
            this.models = models;
        }
    }

    private final List<CatalogueBrand> brands = new ArrayList<>();

    private JalmevioCatalogueHttp() {
    }

    static JalmevioCatalogueHttp register(HttpServer server) {
        JalmevioCatalogueHttp catalogue = new JalmevioCatalogueHttp();
        server.createContext("/vehicle/brand", catalogue::brands);
        return catalogue;
    }

    synchronized void addBrand(int brandId, String brandName, int tag, Map<Integer, String> models) {
        brands.add(new CatalogueBrand(brandId, brandName, tag, models));
    }

    /** The name the catalogue gives a brand (modelId 0) or one of its models, or null when it lists none of that id. */
    synchronized String nameOf(int brandId, int modelId) {
        for (CatalogueBrand brand : brands) {
            if (brand.brandId == brandId) return modelId == 0 ? brand.brandName : brand.models.get(modelId);
        }
        return null;
    }

    private synchronized void brands(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/vehicle/brand") || !"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "{}");
            return;
        }
        Integer tag = null;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals("tag")) tag = Integer.parseInt(kv[1]);
            }
        }
        JsonArray answer = new JsonArray();
        for (CatalogueBrand brand : brands) {
            if (tag != null && brand.tag != tag) {
                continue;
            }
            JsonArray models = new JsonArray();
            brand.models.forEach((id, name) -> {
                JsonObject model = new JsonObject();
                model.addProperty("modelId", id);
                model.addProperty("modelName", name);
                models.add(model);
            });
            JsonObject entry = new JsonObject();
            entry.addProperty("brandId", brand.brandId);
            entry.addProperty("brandName", brand.brandName);
            entry.add("models", models);
            answer.add(entry);
        }
        send(exchange, 200, answer.toString());
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
