/*
 * Turns one source record into product records, one per entry it lists, each filled from the
 * record's properties, that entry and the record's extras, and tagged with the record's reference;
 * create supplies a fresh source record.
 */
package app.convert2;

import source.CardRepository;

import java.util.Collection;
import java.util.LinkedList;

import core.BaseTask;
import core.BusinessRepository;
import core.ConnectionInfo;

import records.ProductRecord;

public class ProductMapper extends mapping.BaseMapper {
    @Override
    public Collection<BusinessRepository> convert(CardRepository mapper) {
        Collection<BusinessRepository> record = new LinkedList<>();
        for (String meal : mapper.getEntries()) {
            ProductRecord product = new ProductRecord();
            // The cast runs only inside the loop, so an input with no entries returns an empty
            // list even when it is not an origin.SourceRecord.
            origin.SourceRecord converted = (origin.SourceRecord) mapper;
            ConnectionInfo.copyProperties(product, converted.getProperties());
            ConnectionInfo.populate(mapper, product, meal);
            BaseTask.applyExtras(converted.getExtras(), product);
            record.add(product);
            product.setReference(mapper.getReference());
        }
        return record;
    }

    @Override
    public origin.SourceRecord create() {
        return new origin.SourceRecord();
    }
}
