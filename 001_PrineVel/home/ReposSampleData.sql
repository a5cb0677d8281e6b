-- Sample repository content: the base map entry and two Mercator maps.
INSERT INTO CxReposMercMapInfo (mapName, sourceBusObj, destBusObj) VALUES ('CxBaseMapInfo', 'CxBaseSource', 'CxBaseDest');
INSERT INTO CxReposMercMapInfo (mapName, sourceBusObj, destBusObj) VALUES ('Order_SAP_to_Generic', 'SAP_Order', 'Order');
INSERT INTO CxReposMercMapInfo (mapName, sourceBusObj, destBusObj) VALUES ('Sample_RAforValreDor_Item_to_Generic_Item_Map', 'Sample_RAforValreDor_Item', 'Generic_Item');
