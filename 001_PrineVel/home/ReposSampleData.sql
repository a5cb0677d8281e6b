-- Sample repository content: the base map entry and two Mercator maps.
INSERT INTO CxReposMercMapInfo (mapName, sourceBusObj, destBusObj) VALUES ('CxBaseMapInfo', 'CxBaseSource', 'CxBaseDest');
INSERT INTO CxReposMercMapInfo (mapName, sourceBusObj, destBusObj) VALUES ('Order_Shop_to_Generic', 'Shop_Order', 'Order');
INSERT INTO CxReposMercMapInfo (mapName, sourceBusObj, destBusObj) VALUES ('Sample_RAforValreDor_Item_to_Generic_Item_Map', 'Sample_RAforValreDor_Item', 'Generic_Item');
